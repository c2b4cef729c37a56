/*
 * Handles full-screen events of a rewarded ad for RewardedAdHelper. On dismissal it goes from the
 * helper's listener to the ButtonActivity click listener that holds the clicked position. If that
 * item is unlocked, it records the name as viewed, saves the viewed names and opens ImageActivity
 * with the item's folderName. When the ad shows, it clears the helper's ad and loads the next one.
 */
package com.privivik.clash.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.privivik.clash.R;
import com.privivik.clash.activity.ButtonActivity;
import com.privivik.clash.activity.ImageActivity;
import com.yandex.metrica.YandexMetrica;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashSet;

public class RewardedFullScreenCallback extends FullScreenContentCallback {

    public final RewardedAdHelper.RewardedLoadListener listener;

    public RewardedFullScreenCallback(RewardedAdHelper.RewardedLoadListener rewardedLoadListener) {
        this.listener = rewardedLoadListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // If listener is null, the cast passes but reading outer throws NullPointerException. Any
        // other type throws ClassCastException.
        ButtonActivity.RewardClickListener rewardClickListener =
                ((ButtonActivity.RewardClickListener.RewardCallback) listener.outer.listener).outer;
        // The image opens only if the item at the clicked position is unlocked by the time this
        // runs. Otherwise only an event is reported.
        if (!rewardClickListener.outer.galleryItems.get(rewardClickListener.position).locked) {
            YandexMetrica.reportEvent("Просмотрено(" +
                    rewardClickListener.outer.galleryItems.get(rewardClickListener.position).name +
                    ")");
            rewardClickListener.outer.galleryAdapter.notifyDataSetChanged();
            rewardClickListener.outer.interstitialCounter = rewardClickListener.outer.maxInterstitialCount;
            // Appends without a duplicate check. The HashSet built below collapses repeats when
            // saving.
            ViewedNames.viewedNames.add(rewardClickListener.outer.galleryItems.get(rewardClickListener.position).name);
            SharedPreferences.Editor editor =
                    rewardClickListener.outer.getSharedPreferences("Reward 1.0", Context.MODE_PRIVATE).edit();
            // Replaces any earlier set stored under nameRewardSave with a full copy of the list.
            editor.putStringSet("nameRewardSave", new HashSet<>(ViewedNames.viewedNames));
            editor.apply();
            Intent intent = new Intent();
            intent.setClass(rewardClickListener.outer, ImageActivity.class);
            // For remote items folderName holds the whole CSV line, which ImagePaths splits on
            // semicolons.
            intent.putExtra("nameFolder", rewardClickListener.outer.galleryItems.get(rewardClickListener.position).folderName);
            rewardClickListener.outer.startActivity(intent);
        } else {
            YandexMetrica.reportEvent("Не просмотрено(" +
                    rewardClickListener.outer.galleryItems.get(rewardClickListener.position).name +
                    ")");
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // rewardedAd stays null until the reload below succeeds.
        listener.outer.rewardedAd = null;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // Uses the rewarded_id resource, not the adUnitId given to the helper's constructor.
        RewardedAd.load(listener.outer.context,
                listener.outer.context.getResources().getString(R.string.rewarded_id),
                adRequest,
                listener.outer.new RewardedLoadListener());
    }
}
