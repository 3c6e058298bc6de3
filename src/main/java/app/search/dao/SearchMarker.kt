/*
 * Declares an empty class with no properties or methods.
 */
package app.search.dao

class SearchMarker
