// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this project's
// callers. How a header/footer moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

/**
 * Two styles only, where the library's enum also has Scale, FixedFront and MatchLayout.
 */
public enum SpinnerStyle {
    /** The header/footer slides in together with the content (default). */
    Translate,
    /** The header/footer stays put behind the content while the content slides away from it. */
    FixedBehind
}
