/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.home.adapter;

public interface MarkerInterface {

}
