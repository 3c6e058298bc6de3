/*
 * The two export actions a caller can choose between.
 */
package app.data

enum class ExportAction {
    SAVE_PIC,
    SEND_EMAIL
}
