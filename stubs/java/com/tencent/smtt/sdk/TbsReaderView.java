// Stand-in for the Tencent X5 (TBS) file reader view, com.tencent.smtt.sdk.TbsReaderView: the served
// tbssdk's reader needs the X5 core that the TBS service installs on a phone, and throws "Current SDK
// not support TbsReaderView" elsewhere (so under Robolectric). This plain view, compiled ahead of the
// jar's class, takes the same calls and shows the opened file's name and size.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {
    /** The reader's events (none are sent by this stand-in). */
    public interface ReaderCallback {
        void onCallBackAction(Integer type, Object data, Object extra);
    }

    private final TextView text;
    private String type = "";

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        text = new TextView(context);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Readies the reader for a file type (the extension without a dot); true if it reads that type. */
    public boolean preOpen(String fileType, boolean download) {
        // The download flag is ignored, so no reader plugin is ever fetched as the TBS reader does
        // when it is true; support is decided only by this fixed extension list.
        type = fileType == null ? "" : fileType.toLowerCase();
        return type.matches("docx?|xlsx?|pptx?|pdf|txt");
    }

    /** Opens the file at the bundle's "filePath" ("tempPath" is the reader's scratch folder). */
    public void openFile(Bundle bundle) {
        File f = new File(bundle.getString("filePath", ""));
        text.setText(f.exists() ? f.getName() + " (" + type + ", " + f.length() + " B)" : "文件不存在");
    }

    /** Closes the file. */
    public void onStop() {
        text.setText("");
    }
}
