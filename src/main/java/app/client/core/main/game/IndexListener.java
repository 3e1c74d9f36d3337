/*
 * Callback that receives a single int index when one is selected.
 */
package app.client.core.main.game;

public interface IndexListener {
    void onIndexSelected(int index);
}
