// Plain stand-in for the PDF viewer (com.github.barteksc.pdfviewer), which cannot run here.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
