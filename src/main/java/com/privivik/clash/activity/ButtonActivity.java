/*
 * Shows a grid of image folders read from the app's assets, with ad tiles mixed in, and gates
 * opening a folder behind rewarded ads. onCreate builds the tile list and picks one ad network
 * from the device's country. Both onCreate and onResume merge the names saved under
 * "nameRewardSave" into ViewedNames.viewedNames and unlock the matching tiles. A tap goes to
 * ItemClickListener, which either opens ImageActivity or shows a dialog whose RewardClickListener
 * plays a rewarded ad, and on success saves the name and opens the folder. interstitialCounter is
 * shared by these listeners and sets how often the dialog appears.
 */
package com.privivik.clash.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privivik.clash.R;
import com.google.android.gms.ads.AdView;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import com.privivik.clash.ads.BannerAdListener;
import com.privivik.clash.ads.InterstitialAdListener;
import com.privivik.clash.adapter.GalleryAdapter;
import com.privivik.clash.adapter.GalleryAdapter.ItemClickCallback;
import com.privivik.clash.adapter.GalleryAdapter.ItemTouchListener;
import com.privivik.clash.helper.AssetFolderLoader;
import com.privivik.clash.helper.InterstitialAdHelper;
import com.privivik.clash.helper.RewardedAdHelper;
import com.privivik.clash.helper.ViewedNames;
import com.privivik.clash.model.GalleryItem;
import com.privivik.clash.helper.RemoteListTask;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public class ButtonActivity extends Activity {
    public GalleryAdapter galleryAdapter;
    public ArrayList<GalleryItem> galleryItems;
    public RecyclerView recyclerView;
    public AssetFolderLoader assetLoader;
    public InterstitialAdHelper interstitialHelper;
    public RewardedAdHelper rewardedHelper;
    /**
     * Taps left before the reward dialog is due. It is due when this reaches 1, and it is reset to
     * maxInterstitialCount after the dialog or an unlock. Starting at 3, the third unlocked tap
     * shows the dialog.
     */
    public int interstitialCounter    = 3;
    /**
     * Read from R.integer.max_interstitial_Ad in onCreate; this is the value interstitialCounter
     * is reset to.
     */
    public int maxInterstitialCount;
    public InterstitialAd interstitialAd;
    /**
     * Set in onAdShown and read in onAdDismissed to measure how long the rewarded ad stayed on
     * screen.
     */
    public Date lastAdShownTime;
    public RewardedAd rewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.button_activity);

        rewardedHelper = new RewardedAdHelper(this, R.string.rewarded_id);
        // The column count drives both the tile size and the GridLayoutManager span, so the two
        // always agree.
        int columns = getResources().getInteger(R.integer.columns);
        maxInterstitialCount = getResources().getInteger(R.integer.max_interstitial_Ad);
        Display            display            = getWindowManager().getDefaultDisplay();
        DisplayMetrics     displaymetrics     = new DisplayMetrics();
        display.getMetrics(displaymetrics);
        // Portrait keeps the resource count. Landscape doubles it, so 3 columns become 6.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                columns += columns;
            }
        }
        // Square tile size from the column count, minus 20 px. For example, 1080 px wide with 3
        // columns gives 340 px, and 1920 px wide in landscape with 6 columns gives 300 px.
        GalleryItem.itemHeight = GalleryItem.itemWidth = displaymetrics.widthPixels / columns - 20;
        recyclerView = findViewById(R.id.recycler_view);
        galleryItems = new ArrayList<>();
        galleryAdapter = new GalleryAdapter(getApplicationContext(), galleryItems);
        GridLayoutManager grid = new GridLayoutManager(getApplicationContext(), columns);
        recyclerView.setLayoutManager(grid);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(galleryAdapter);
        // Taps on grid cells are routed to ItemClickListener.onItemClick with the cell's adapter
        // position.
        recyclerView.addOnItemTouchListener(new ItemTouchListener(getApplicationContext(), recyclerView, new ItemClickListener()));
        AssetManager assets = getAssets();
        assetLoader = new AssetFolderLoader(assets);
        // Names of folders already unlocked are stored under this key and merged into
        // ViewedNames.viewedNames on each start.
        SharedPreferences prefs = getSharedPreferences("Reward 1.0", MODE_PRIVATE);
        // The same merge runs again in onResume, so names saved while another screen was open are
        // also applied.
        if (prefs.contains("nameRewardSave")) {
            Set set = prefs.getStringSet("nameRewardSave", new HashSet<>());
            Collections.addAll(ViewedNames.viewedNames, (String[]) set.toArray(new String[set.size()]));
        }
        Random               random = new Random();
        // Index of the folder that gets an ad tile in front of it, chosen from 0 to 7, or below
        // the folder count when there are fewer than 8. nextInt needs a positive bound, so at
        // least one asset folder must exist.
        GalleryItem.nextAdIndex = random.nextInt(Math.min(8, assetLoader.folderNames.length));
        // j counts folders, not list positions. When j reaches nextAdIndex, an ad tile is added
        // and j is stepped back, so the same folder is added on the next pass. The next ad then
        // goes 8 to 11 folders later. For example, nextAdIndex 3 puts an ad before folder 3 and
        // the next one before folder 11, 12, 13 or 14.
        for (int j = 0; j < assetLoader.folderNames.length; j++) {
            if (j != GalleryItem.nextAdIndex) {
                Uri titleUri = null;
                try {
                    // Only the first entry of the folder listing is checked. If it is 00.png the
                    // cover is that file, otherwise 00.jpg is assumed. An empty folder throws
                    // here, and the item keeps a null cover.
                    if (assetLoader.assetManager.list("content/" + assetLoader.folderNames[j])[0].equals("00.png")) {
                        titleUri = Uri.parse("file:///android_asset/content/" + assetLoader.folderNames[j] + "/00.png");
                    } else {
                        titleUri = Uri.parse("file:///android_asset/content/" + assetLoader.folderNames[j] + "/00.jpg");
                    }
                } catch (Exception e) {
                    // the item is shown without a cover when its folder can't be read
                }
                // A tile starts locked when its folder name is listed in
                // assetLoader.lockedFolders.
                galleryItems.add(new GalleryItem(assetLoader.folderNames[j], titleUri, assetLoader.folderNames[j], (Arrays.asList(assetLoader.lockedFolders).contains(assetLoader.folderNames[j]))));
                // A locked tile stays locked only while ViewedNames.isNotViewed is true for its
                // name.
                if (galleryItems.get(j).locked) {
                    galleryItems.get(j).locked = ViewedNames.isNotViewed(galleryItems.get(j).name);
                }
            } else {
                // Ad tiles are built from a drawable alone, with no folder.
                galleryItems.add(new GalleryItem(R.drawable.ad_icon));
                // The gap of 8 plus a random 0 to 3 is added onto the current index.
                GalleryItem.nextAdIndex +=  8;
                GalleryItem.nextAdIndex = random.nextInt(4) + GalleryItem.nextAdIndex;
                // Undoes the loop's increment so that folder j is not skipped.
                j--;
            }
        }
        Locale locale = Locale.getDefault();
        String countryName = locale.getDisplayCountry(new Locale("ru"));
        // The ad network is chosen by the device's country, named in Russian whatever the device
        // language.
        if (!countryName.equals("Россия")) {
            // Outside that country the Google banner in R.id.adView is loaded, and rewarded ads
            // come from rewardedHelper.
            AdView mAdView = findViewById(R.id.adView);
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(builder);
            mAdView.loadAd(adRequest);
            interstitialHelper = new InterstitialAdHelper(this, R.string.interstitial_button_id);
        } else {
            ((AdView) findViewById(R.id.adView)).destroy();

            // With the Google banner destroyed, the grid is re-anchored to fill the space between
            // the title and the Yandex banner.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ABOVE, R.id.banner_ad_view);
            params.addRule(RelativeLayout.BELOW, R.id.title);
            recyclerView.setLayoutParams(params);


            BannerAdView bannerAdView = findViewById(R.id.banner_ad_view);
            bannerAdView.setAdUnitId("R-M-XXXXXXX-2");
            bannerAdView.setAdSize(AdSize.stickySize(AdSize.FULL_SCREEN.getWidth()));

            final AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.setBannerAdEventListener(new BannerAdListener(this,bannerAdView));
            bannerAdView.loadAd(adRequest);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("R-M-XXXXXXX-3");
            interstitialAd.setInterstitialAdEventListener(new InterstitialAdListener(this));
            final AdRequest adRequest2 = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest2);

            AdRequest adRequest3 = new AdRequest.Builder().build();

            // Loaded here so that RewardClickListener can check isLoaded when the dialog's
            // positive button is pressed.
            rewardedAd = new RewardedAd(this);
            rewardedAd.setAdUnitId("R-M-XXXXXXX-4");

            rewardedAd.loadAd(adRequest3);


        }
    }

    @Override
    public void onResume() {
        SharedPreferences prefs = getSharedPreferences("Reward 1.0", MODE_PRIVATE);
        if (prefs.contains("nameRewardSave")) {
            Set set = prefs.getStringSet("nameRewardSave", new HashSet<>());
            Collections.addAll(ViewedNames.viewedNames, (String[]) set.toArray(new String[set.size()]));
        }

        // Only locked tiles are re-checked, so a tile that was unlocked is never locked again
        // here.
        for (int j = 0; j < galleryItems.size(); j++) {
            if (galleryItems.get(j).locked) {
                galleryItems.get(j).locked = ViewedNames.isNotViewed(galleryItems.get(j).name);
            }
        }

        // The task is given the same list and adapter that the grid shows.
        RemoteListTask remoteListTask = new RemoteListTask(galleryItems, galleryAdapter);
        remoteListTask.execute();
        // Redraws the grid so that tiles unlocked above lose their lock at once.
        galleryAdapter.notifyDataSetChanged();
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Decides per tap whether to open the folder directly, count the tap down, or offer a rewarded
     * ad.
     */
    public class ItemClickListener implements ItemClickCallback {
        ItemClickListener() {
        }

        @Override
        public void onItemClick(int position) {


            // Shows the reward dialog straight away on a locked folder, or when the counter is due
            // and the "Yes" flag under "activity" is set. Otherwise the tap falls through to the
            // countdown.
            if(!galleryItems.get(position).locked && (!interstitialCounterBoolean() || !getSharedPreferences("activity", MODE_PRIVATE).getBoolean("Yes", false))) {

                // In this branch the tap is reported, and the folder opens without counting down.
                // The counter is only reset when it already stands at 1.
                Locale locale = Locale.getDefault();
                String countryName = locale.getDisplayCountry(new Locale("ru"));
                if (countryName.equals("Россия")) {
                    YandexMetrica.reportEvent("Пропускаем");
                    if (interstitialCounter - 1 == 0) {
                        interstitialCounter = maxInterstitialCount;
                    }
                    Intent intent = new Intent();
                    intent.setClass(ButtonActivity.this, ImageActivity.class);
                    intent.putExtra("nameFolder", galleryItems.get(position).folderName);
                    startActivity(intent);
                } else {
                    // Above 1 the folder opens and the counter drops by one. For example, 3
                    // becomes 2 and then 1.
                    if (interstitialCounter - 1 > 0) {
                        Intent intent = new Intent();
                        intent.setClass(ButtonActivity.this, ImageActivity.class);
                        intent.putExtra("nameFolder", galleryItems.get(position).folderName);
                        startActivity(intent);
                        interstitialCounter -= 1;
                    } else if (interstitialCounter - 1 == 0) {
                        Intent intent = new Intent();
                        intent.setClass(ButtonActivity.this, ImageActivity.class);
                        intent.putExtra("nameFolder", galleryItems.get(position).folderName);
                        startActivity(intent);
                        interstitialCounter = maxInterstitialCount;
                        new AlertDialog.Builder(ButtonActivity.this, R.style.MyDialogStyle)
                                .setTitle(R.string.title_dialog)
                                .setMessage(R.string.text_dialog)
                                .setPositiveButton(R.string.buttonOK, new RewardClickListener(position))
                                .setNegativeButton(R.string.buttonNO, new DeclineRewardListener(position)).create().show();
                    }
                }
            } else {
                // A locked tile, or a due counter with the "Yes" flag set, only gets the dialog.
                // The folder opens later only after a rewarded ad succeeds.
                new AlertDialog.Builder(ButtonActivity.this, R.style.MyDialogStyle)
                        .setTitle(R.string.title_dialog)
                        .setMessage(R.string.text_dialog)
                        .setPositiveButton(R.string.okIsEnableAd, new RewardClickListener(position))
                        .setNegativeButton(R.string.buttonNO, new DeclineRewardListener(position)).create().show();
            }
        }
    }

    /**
     * Handles the dialog's positive button for the tile at position, using whichever rewarded ad
     * network was chosen in onCreate.
     */
    public class RewardClickListener implements DialogInterface.OnClickListener {
        // the activity this listener belongs to
        public final ButtonActivity outer = ButtonActivity.this;
        /**
         * Adapter position of the tapped tile. The ad callbacks below read it to unlock and open
         * that folder.
         */
        public int position;

        public RewardClickListener(int position) {
            this.position = position;
        }

        /** Set as the rewarded helper's listener, so that RewardedFullScreenCallback finds this click. */
        public class RewardCallback implements RewardedAdHelper.RewardedCallback {
            // the click listener this callback belongs to
            public final RewardClickListener outer = RewardClickListener.this;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Pauses the calling thread for one second before the ad is checked or shown.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

            Locale locale = Locale.getDefault();
            String countryName = locale.getDisplayCountry(new Locale("ru"));
            if (countryName.equals("Россия")) {
                // Without a loaded ad a toast is shown instead, and the tile stays as it was.
                if (rewardedAd.isLoaded()) {
                    rewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdFailedToLoad(AdRequestError error) {
                            if (error.getCode() == 4) {
                                // Обработка ошибки, ресурс не возвратил рекламу для данного запроса
                                final AdRequest adRequest2 = new AdRequest.Builder().build();
                                rewardedAd.loadAd(adRequest2);
                            }
                        }

                        @Override
                        public void onAdShown() {
                            // The timestamp is taken when the ad appears, not when the button was
                            // pressed.
                            lastAdShownTime = Calendar.getInstance().getTime();
                        }

                        @Override
                        public void onAdDismissed() {
                            // The next rewarded ad is requested as soon as this one closes, so a
                            // later tap can find it loaded.
                            AdRequest adRequest = new AdRequest.Builder().build();
                            rewardedAd.loadAd(adRequest);
                            // More than 15000 ms on screen counts as watched even without
                            // onRewarded. For example, dismissing at 16 s unlocks the tile, while
                            // dismissing at 10 s leaves it locked unless onRewarded already ran.
                            if (Calendar.getInstance().getTime().getTime() - lastAdShownTime.getTime() > 15000) {
                                if (galleryItems.get(position).locked) {
                                    galleryItems.get(position).locked = false;
                                }
                            }
                            // Unlocking by either route ends in the same steps: redraw, reset the
                            // counter, save the name and open the folder.
                            if (!galleryItems.get(position).locked) {
                                YandexMetrica.reportEvent("Просмотрено(" + galleryItems.get(position).name + ")");
                                galleryAdapter.notifyDataSetChanged();

                                interstitialCounter = maxInterstitialCount;
                                String name = galleryItems.get(position).name;
                                ViewedNames.viewedNames.add(name);
                                SharedPreferences prefs = getSharedPreferences("Reward 1.0", MODE_PRIVATE);
                                SharedPreferences.Editor prefsEditor = prefs.edit();
                                // A copy of the whole set is written, so the saved set matches
                                // ViewedNames.viewedNames at this moment.
                                prefsEditor.putStringSet("nameRewardSave", new HashSet<>(ViewedNames.viewedNames)).apply();
                                Intent intent = new Intent();
                                intent.setClass(ButtonActivity.this, ImageActivity.class);
                                intent.putExtra("nameFolder", galleryItems.get(position).folderName);
                                startActivity(intent);
                            } else {
                                YandexMetrica.reportEvent("Не просмотрено(" + galleryItems.get(position).name + ")");
                            }
                        }

                        @Override
                        public void onRewarded(Reward reward) {
                            // This can run before onAdDismissed, which then sees the tile
                            // unlocked.
                            galleryItems.get(position).locked = false;
                        }

                        @Override
                        public void onLeftApplication() {

                        }


                        @Override
                        public void onReturnedToApplication() {

                        }

                        @Override
                        public void onImpression(ImpressionData impressionData) {

                        }

                        @Override
                        public void onAdClicked() {

                        }
                    });
                    rewardedAd.show();
                } else {
                    Toast.makeText(ButtonActivity.this, R.string.toast, Toast.LENGTH_LONG).show();
                }

            } else {
                // The Google rewarded ad is used only if the helper already holds one; otherwise
                // the same toast is shown.
                if (rewardedHelper.rewardedAd != null) {
                    YandexMetrica.reportEvent("Вознаграждение: Да(" + galleryItems.get(position).name + ")");
                    // This listener only clears locked. Nothing in this method saves the name or
                    // opens the folder.
                    OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward() {
                            galleryItems.get(position).locked = false;
                        }
                    };
                    // Installed before show so that RewardedFullScreenCallback can reach this
                    // click through RewardCallback.outer.
                    rewardedHelper.listener = new RewardCallback() {
                    };
                    com.google.android.gms.ads.rewarded.RewardedAd loadedAd = rewardedHelper.rewardedAd;
                    if (loadedAd != null) {
                        loadedAd.show(ButtonActivity.this, rewardListener);
                    }
                } else {
                    Toast.makeText(ButtonActivity.this, R.string.toast, Toast.LENGTH_LONG).show();

                }
            }
        }
    }

    /**
     * Negative button of the reward dialog. It reports the refusal, and the tile stays locked and
     * the folder stays closed.
     */
    public class DeclineRewardListener implements DialogInterface.OnClickListener {
        public int position;

        public DeclineRewardListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            YandexMetrica.reportEvent("Вознаграждение: Нет(" + galleryItems.get(position).name + ")");
            dialog.cancel();
        }
    }

    /**
     * True when the counter stands at 1, or when it is above 1 and the first attached grid cell's
     * title view is INVISIBLE. For example, counter 1 gives true, while counter 2 with a visible
     * title gives false.
     */
    private boolean interstitialCounterBoolean() {
        boolean success = false;
        if ((interstitialCounter - 1 > 0
                && ((GalleryAdapter.MyViewHolder) (recyclerView.getChildViewHolder
                (recyclerView.getChildAt(0)))).titleView
                .getVisibility() == View.INVISIBLE)
                || interstitialCounter - 1 == 0) {
            success = true;
        }
        // Logs each result under the MyLog tag.
        Log.d("MyLog", "interstitialCounterBoolean: " + success);
        return success;
    }
}
