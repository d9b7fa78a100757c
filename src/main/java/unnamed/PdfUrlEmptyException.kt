/*
 * Exception with a fixed message signalling an empty pdfUrl value.
 */
package unnamed

class PdfUrlEmptyException : Exception("pdfUrl is empty")
