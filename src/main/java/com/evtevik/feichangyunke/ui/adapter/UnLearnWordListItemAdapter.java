/*
 * Binds each not-yet-learned word to a row: the word and its translation are rendered from HTML
 * into two text views, and tapping the play icon hands the word's voice URL to the row's embedded
 * video player and starts playback. The play icon image is reloaded on every bind through
 * GlideUtils, using an empty path and the radio-play mipmap.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity;
import com.evtevik.feichangyunke.utils.GlideUtils;

import java.util.List;

public class UnLearnWordListItemAdapter extends BaseQuickAdapter<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo, BaseViewHolder> {

    public UnLearnWordListItemAdapter(int layoutResId, List<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo> words) {
        super(layoutResId, words);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo item) {
        // A null name or translation clears the text a recycled row last held.
        if (item.getName() != null) {
            holder.setText(R.id.tvWordTitle, Html.fromHtml(item.getName()));
        } else {
            holder.setText(R.id.tvWordTitle, "");
        }

        if (item.getChinese() != null) {
            holder.setText(R.id.tvExplain, Html.fromHtml(item.getChinese()));
        } else {
            holder.setText(R.id.tvExplain, "");
        }

        // The listener captures this bind's item, so a recycled row plays the word it currently
        // shows. A missing voice URL is passed on as an empty string rather than null.
        holder.getView(R.id.ivRadioPlay).setOnClickListener(v -> {
            StandardGSYVideoPlayer player = holder.getView(R.id.videoPlayer);
            String url = item.getVoice_url() != null ? item.getVoice_url() : "";
            playVoice(player, url);
        });

        GlideUtils.loadImage(mContext, "", holder.getView(R.id.ivRadioPlay), R.mipmap.icon_radio_play_yunke);
    }

    /**
     * setUp is given the URL with cache-while-playing turned on and an empty title, and
     * startPlayLogic then begins playback. setUp has to come first so the player has a source to
     * start.
     */
    private void playVoice(StandardGSYVideoPlayer player, String url) {
        player.setUp(url, true, "");
        player.startPlayLogic();
    }
}
