/*
 * Callback with one method that receives a clicked integer position.
 */
package app.home.callback;

public interface OnIndexClickListener {

    void onClick(int position);
}
