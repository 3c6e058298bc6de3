/*
 * Declares an empty model class with no properties or methods.
 */
package app.common.model

class CommonState
