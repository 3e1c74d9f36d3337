/*
 * Declares EmptyMarker, an empty class with no members.
 */
package app.home.holder

class EmptyMarker
