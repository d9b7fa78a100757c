/*
 * A checkable resource made of a list of PDF page files.
 */
package com.vallenix.zebra.live.engine.conan.widget.keynote

import unnamed.CheckableItem
import unnamed.PdfPageFile

data class PDFResource(val pages: List<PdfPageFile>) : CheckableItem(), Resource
