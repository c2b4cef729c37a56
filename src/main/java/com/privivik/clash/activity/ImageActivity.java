/*
 * Shows the images of one asset folder, named by the "nameFolder" extra, one at a time in a
 * zoomable PhotoView with previous and next buttons and an "n/total" counter. The position in
 * currentIndex is saved under "numberPicture" and restored on recreation. showPicture loads the
 * image for that position whenever it changes or the screen resumes. The banner comes from one of
 * two ad networks chosen by device country, and outside that country the buttons and counter are
 * moved above the Google banner.
 */
package com.privivik.clash.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privivik.clash.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.google.android.gms.ads.AdRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.privivik.clash.ads.ImageBannerAdListener;
import com.privivik.clash.helper.ImagePaths;

import java.security.MessageDigest;
import java.util.Locale;

public class ImageActivity extends Activity {

    public PhotoView photoView;
    public TextView counterText;
    public ImagePaths imagePaths;
    public ImageButton nextButton;
    public ImageButton prevButton;
    /**
     * Zero-based index into imagePaths.imageUrls. The two click listeners keep it between 0 and
     * imageCount - 1.
     */
    public int currentIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_activity);
        nextButton = findViewById(R.id.buttonRight);
        prevButton = findViewById(R.id.buttonLeft);
        photoView = findViewById(R.id.imageView);
        counterText = findViewById(R.id.textView);
        if(savedInstanceState != null) {
            // Restores the index saved in onSaveInstanceState, so a rotation keeps the same
            // picture.
            currentIndex = savedInstanceState.getInt("numberPicture");
        }

        imagePaths = new ImagePaths(getAssets(), getIntent().getStringExtra("nameFolder"));

        Locale locale = Locale.getDefault();
        String countryName = locale.getDisplayCountry(new Locale("ru"));
        if (!countryName.equals("Россия")) {
            AdView mAdView = findViewById(R.id.adView2);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            mAdView.loadAd(adRequest);

            // Buttons are 80 dp square with a 5 dp side margin, turned into pixels by density. At
            // density 2.75 that gives 220 px and 13 px after truncation.
            RelativeLayout.LayoutParams prevParams = new RelativeLayout.LayoutParams((int) (getResources().getDisplayMetrics().density * 80), (int) (getResources().getDisplayMetrics().density * 80));
            prevParams.addRule(RelativeLayout.ABOVE, R.id.adView2);
            prevParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            prevParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            prevParams.leftMargin = (int) (getResources().getDisplayMetrics().density * 5);
            prevButton.setLayoutParams(prevParams);
            RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams((int) (getResources().getDisplayMetrics().density * 80), (int) (getResources().getDisplayMetrics().density * 80));
            nextParams.addRule(RelativeLayout.ABOVE, R.id.adView2);
            nextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            nextParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            nextParams.rightMargin = (int) (getResources().getDisplayMetrics().density * 5);
            nextButton.setLayoutParams(nextParams);

            // The counter sits between the two buttons, above the banner.
            RelativeLayout.LayoutParams counterParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            counterParams.addRule(RelativeLayout.ABOVE, R.id.adView2);
            counterParams.addRule(RelativeLayout.LEFT_OF, R.id.buttonRight);
            counterParams.addRule(RelativeLayout.RIGHT_OF, R.id.buttonLeft);
            counterText.setLayoutParams(counterParams);

        } else {
            ((AdView) findViewById(R.id.adView2)).destroy();

            BannerAdView bannerAdViewImage = findViewById(R.id.banner_ad_view2);
            bannerAdViewImage.setAdUnitId("R-M-XXXXXXX-1");
            bannerAdViewImage.setAdSize(AdSize.stickySize(AdSize.FULL_SCREEN.getWidth()));

            final com.yandex.mobile.ads.common.AdRequest adRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
            bannerAdViewImage.setBannerAdEventListener(new ImageBannerAdListener(this,bannerAdViewImage));
            bannerAdViewImage.loadAd(adRequest);
        }

            showPicture(currentIndex);



        // Hides the arrows at the ends. With a single image both arrows are hidden.
        if (currentIndex == imagePaths.imageCount - 1) {
            nextButton.setVisibility(View.INVISIBLE);
        }
        if (currentIndex == 0) {
            prevButton.setVisibility(View.INVISIBLE);
        }

        nextButton.setOnClickListener(new NextClickListener());
        prevButton.setOnClickListener(new PrevClickListener());

    }

    /**
     * Loads the image with the current drawable as placeholder, so the old picture stays visible
     * until the new one arrives. Any exception from the load is ignored. The counter text uses
     * currentIndex, which every caller passes as position, so index 0 of 12 reads "1/12".
     */
    public final void showPicture(final int position) {
        final Drawable drawable = photoView.getDrawable();
        try {
            Glide.with(this).load(Uri.parse(imagePaths.imageUrls[position])).placeholder(drawable)
                    .transform(new ScaleDownTransformation()).diskCacheStrategy(DiskCacheStrategy.DATA).into(photoView);
        } catch (Exception e) {}
        counterText.setText((currentIndex + 1) + "/" + imagePaths.imageCount);
    }

    /**
     * Shrinks a bitmap to fit the target with fitCenter only when it is larger in either
     * dimension; smaller bitmaps are returned unchanged.
     */
    public class ScaleDownTransformation extends BitmapTransformation {
        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (toTransform.getHeight() > outHeight || toTransform.getWidth() > outWidth) {

                return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
            }
            return toTransform;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof BitmapTransformation;
        }

        @Override
        public int hashCode() {
            // A fixed value, so every instance has the same hash.
            return 1572326941;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // The class name goes into Glide's disk cache key, so transformed results are cached
            // apart from untransformed ones.
            messageDigest.update(getClass().getName().getBytes());
        }

        @Override
        public String toString() {
            return super.toString();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current image each time the screen comes back.
        showPicture(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("numberPicture", currentIndex);
    }

    public class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            prevButton.setVisibility(View.VISIBLE);
            currentIndex++;
            // Reaching or passing the last index hides next and clamps the index. With 5 images,
            // index 3 becomes 4, and next is hidden.
            if (currentIndex >= imagePaths.imageCount - 1) {
                nextButton.setVisibility(View.INVISIBLE);
                currentIndex = imagePaths.imageCount - 1;
            }
            showPicture(currentIndex);
        }
    }

    public class PrevClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            nextButton.setVisibility(View.VISIBLE);
            currentIndex--;
            // At or below 0 the index is clamped to 0 and prev is hidden, mirroring
            // NextClickListener.
            if (currentIndex <= 0) {
                prevButton.setVisibility(View.INVISIBLE);
                currentIndex = 0;
            }
            showPicture(currentIndex);
        }
    }

}
