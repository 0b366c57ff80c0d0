// Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background.drawable): a small
// working replacement written from this project's callers. Builds a text ColorStateList keyed on
// the selected state.
package com.noober.background.drawable;

import android.content.res.ColorStateList;

public class DrawableCreator {

    public static class Builder {
        private Integer selectedTextColor;
        private Integer unSelectedTextColor;

        public Builder setSelectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        public Builder setUnSelectedTextColor(int color) {
            unSelectedTextColor = color;
            return this;
        }

        public ColorStateList buildTextColor() {
            int unselected = unSelectedTextColor != null ? unSelectedTextColor : 0xFF000000;
            int selected = selectedTextColor != null ? selectedTextColor : unselected;
            return new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{selected, unselected});
        }
    }
}
