/*
 * Declares a class with an empty constructor and no members.
 */
package app.search.dao

class SearchUtils()
