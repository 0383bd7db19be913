/*
 * The three states a Resource can be in.
 */
package app.resource

enum class Status { SUCCESS, ERROR, LOADING }
