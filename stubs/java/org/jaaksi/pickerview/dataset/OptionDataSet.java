// Stand-in for jaaksi pickerview (org.jaaksi.pickerview): a small working replacement written from
// this project's callers. One option of a linked picker: its label, its value and its sub-options
// (the next level; null or empty ends the tree).
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {
    CharSequence getCharSequence();

    String getValue();

    List<? extends OptionDataSet> getSubs();
}
