package app.content;

import android.content.Context;

import f.e.b.c.a.l;

/**
 * The constructor never sets listener. RewardedFullScreenCallback casts it to
 * ButtonActivity.RewardClickListener.RewardCallback, so it must hold that type before a() runs.
 */
public class RewardedAdHelper {

    public Context context;
    public f.e.b.c.a.c0.a rewardedAd;
    public RewardedCallback listener;

    public RewardedAdHelper(Context context, int adUnitId) {
        this.context = context;
        f.e.b.c.a.f_2.a builder = new f.e.b.c.a.f_2.a();
        f.e.b.c.a.f_2 loadAdRequest = new f.e.b.c.a.f_2(builder);
        f.e.b.c.a.c0.a.a(
                context,
                context.getResources().getString(adUnitId),
                loadAdRequest,
                new RewardedAdHelper.RewardedLoadListener()
        );
    }

    public interface RewardedCallback {
    }

    public class RewardedLoadListener extends f.e.b.c.a.c0.b {
        // the helper this listener belongs to
        final RewardedAdHelper outer = RewardedAdHelper.this;

        @Override
        public void a(l loadAdError) {
            // A failed load leaves the field null, and nothing here retries.
            rewardedAd = null;
        }

        @Override
        public void b(Object loadedAd) {
            f.e.b.c.a.c0.a rewardedAd = (f.e.b.c.a.c0.a) loadedAd;
            RewardedAdHelper.this.rewardedAd = rewardedAd;
            // Registers the callback that reloads after c().
            rewardedAd.b(new RewardedFullScreenCallback(this));
        }
    }
}
