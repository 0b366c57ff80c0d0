// Stand-in for BGAPhotoPicker's preview screen (cn.bingoogolapple.photopicker): a small working
// replacement written from this project's callers. Shows the given photos (local paths or URLs,
// loaded with Glide) full screen in a ViewPager, starting at the given one; a tap closes it.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        /** The photos to show, as file paths or URLs. */
        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        /** Index of the photo shown first. */
        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** True when the photo is a single shot just taken: it is shown alone, without the page counter. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            mIntent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    private ArrayList<String> mPhotos;
    private TextView mCounter;

    /**
     * No result is ever set, unlike the library's preview, which hands the chosen photos back to
     * its caller.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mPhotos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (mPhotos == null) mPhotos = new ArrayList<>();
        boolean fromTakePhoto = intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false);
        int current = Math.max(0, Math.min(intent.getIntExtra(EXTRA_CURRENT_POSITION, 0), mPhotos.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mCounter = new TextView(this);
        mCounter.setTextColor(Color.WHITE);
        mCounter.setTextSize(16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mCounter.setPadding(pad, pad, pad, pad);
        mCounter.setVisibility(fromTakePhoto || mPhotos.size() < 2 ? View.GONE : View.VISIBLE);
        root.addView(mCounter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A plain ImageView, so pages cannot be pinch-zoomed as in the library's zoomable
                // photo view.
                ImageView photo = new ImageView(container.getContext());
                photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap closes the screen; in the library a tap hides or shows the title
                        // bar instead.
                        finish();
                    }
                });
                container.addView(photo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(BGAPhotoPickerPreviewActivity.this).load(mPhotos.get(position)).into(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
        pager.setCurrentItem(current, false);
        showCounter(current);
    }

    private void showCounter(int position) {
        mCounter.setText((position + 1) + "/" + mPhotos.size());
    }
}
