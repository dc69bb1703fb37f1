// Plain stand-in for the PDF viewer (com.github.barteksc.pdfviewer), which cannot run here.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH
}
