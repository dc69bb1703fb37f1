// Plain stand-in for the PDF viewer (com.github.barteksc.pdfviewer), which cannot run here.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

/**
 * Shows which file was loaded instead of drawing its pages: the file's name and its page count
 * (read with PdfRenderer), or its name and size when the pages cannot be counted.
 */
public class PDFView extends RelativeLayout {
    private final TextView display;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        display = new TextView(context);
        display.setGravity(Gravity.CENTER);
        addView(display, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Takes the display options (they change nothing here); load() shows the file. */
    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public void load() {
            int pages = 0;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                pages = renderer.getPageCount();
            } catch (Exception | LinkageError e) {
                pages = 0;
            }
            display.setText(pages > 0 ? file.getName() + "\n" + pages + " pages"
                    : file.getName() + "\n" + file.length() + " bytes");
        }
    }
}
