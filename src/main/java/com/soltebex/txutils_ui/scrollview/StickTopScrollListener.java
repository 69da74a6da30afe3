/*
 * Takes the current scroll offset and updates a sticky section title from it. The title is pushed
 * up when the next section title reaches it, and its text is set to the section now at the top.
 */
package com.soltebex.txutils_ui.scrollview;

import android.widget.TextView;

public class StickTopScrollListener {
    public static void setScrollListener(int scrollY1, TextView stickedTextView, TextView... sectionTextViews) {

        int height = stickedTextView.getHeight();
        int[] scrollYArr = new int[sectionTextViews.length];
        for (int i = 0; i < sectionTextViews.length; i++) {
            // Each entry is a section title's distance from the top of the view; a negative value
            // means it has scrolled past.
            scrollYArr[i] = (int) (sectionTextViews[i].getY() - scrollY1);
        }
        int translationY = 0;
        for (int i = 1; i < sectionTextViews.length; i++) {
            // Index 0 is skipped. When a later title lies within one header height below the top,
            // the header moves up by the overlap: a title at 30 with height 50 gives -20.
            if (scrollYArr[i] >= 0 && scrollYArr[i] < height) {
                translationY = scrollYArr[i] - height;
                break;
            }
        }
        stickedTextView.setTranslationY(translationY);

        String text = sectionTextViews[sectionTextViews.length - 1].getText().toString();
        for (int i = 0; i < sectionTextViews.length - 1; i++) {
            // Picks the first section whose title is at or above the top while the next title is
            // at or below it. If none matches, the last section's text is kept.
            if (scrollYArr[i] <= 0 && scrollYArr[i + 1] >= 0) {
                text = sectionTextViews[i].getText().toString();
                break;
            }
        }
        stickedTextView.setText(text);
    }
}
