/*
 * Binds one word card per UnLearnWordInfo in BaseQuickAdapter's convert: the word, its soundmark
 * in brackets, an HTML example sentence and an HTML Chinese meaning. Tapping the pronunciation
 * area plays the word's voice URL in the card's StandardGSYVideoPlayer. Tapping the
 * show-translation control changes the visibility of the example, the Chinese text and the control
 * itself.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity;
import com.evtevik.feichangyunke.utils.GlideUtils;

import java.util.List;

public class UnLearnWordDetailAdapter extends BaseQuickAdapter<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo, BaseViewHolder> {
    public UnLearnWordDetailAdapter(int layoutResId, List<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo unLearnWordInfo) {
        baseViewHolder.setText(R.id.tvWord, unLearnWordInfo.getName());
        // String concatenation puts the soundmark in brackets, so "x" becomes "[x]" and a null
        // soundmark prints as "[null]".
        baseViewHolder.setText(R.id.tvPronunciation, "["+unLearnWordInfo.getSoundmark()+"]");
        // The text is cleared when the field is null, so a recycled holder does not keep text left
        // over from an earlier item.
        if (unLearnWordInfo.getExample() != null){
            baseViewHolder.setText(R.id.tvEnglish, Html.fromHtml(unLearnWordInfo.getExample()));
        } else {
            baseViewHolder.setText(R.id.tvEnglish, "");
        }

        if (unLearnWordInfo.getChinese() != null){
            baseViewHolder.setText(R.id.tvChinese, Html.fromHtml(unLearnWordInfo.getChinese()));
        } else {
            baseViewHolder.setText(R.id.tvChinese, "");
        }
        baseViewHolder.getView(R.id.rlPronunciation).setOnClickListener(v -> {
            StandardGSYVideoPlayer player = baseViewHolder.getView(R.id.videoView);
            // A null voice URL is passed on as an empty string.
            playVoice(player, unLearnWordInfo.getVoice_url() != null ? unLearnWordInfo.getVoice_url() : "");
        });
        baseViewHolder.getView(R.id.tvShowTranslate).setOnClickListener(v -> {
            // The English view's visibility changes only when an example exists, while the Chinese
            // view and the control change on every tap.
            if (unLearnWordInfo.getExample() != null){
                baseViewHolder.setGone(R.id.tvEnglish,true);
            }
            baseViewHolder.setGone(R.id.tvChinese, true);
            baseViewHolder.setGone(R.id.tvShowTranslate, false);
        });
        GlideUtils.loadImage(mContext, "", (ImageView) baseViewHolder.getView(R.id.ivRadioPlay), R.mipmap.icon_radio_play_yunke);

    }

    private void playVoice(StandardGSYVideoPlayer player, String voice) {
        // The source is set again before each start, so the same player can play a different word
        // on the next tap.
        player.setUp(voice, true, "");
        player.startPlayLogic();
    }
}
