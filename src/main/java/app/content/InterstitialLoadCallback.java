package app.content;

import com.privivik.clash.R;

import f.e.b.c.a.k;

/**
 * Set on each loaded interstitial. c() drops the stored ad and starts a fresh load.
 */
public class InterstitialLoadCallback extends k {
    public final InterstitialAdHelper.InterstitialLoadListener listener;

    public InterstitialLoadCallback(InterstitialAdHelper.InterstitialLoadListener interstitialLoadListener) {
        this.listener = interstitialLoadListener;
    }


    @Override
    public void a() {

    }

    @Override
    public void b(f.e.b.c.a.a adError) {

    }

    @Override
    public void c() {
        listener.outer.interstitialAd = null;
        f.e.b.c.a.f_2.a builder = new f.e.b.c.a.f_2.a();
        f.e.b.c.a.f_2 loadAdRequest = new f.e.b.c.a.f_2(builder);
        f.e.b.c.a.y.a.a(listener.outer.context, listener.outer.context.getResources().
                        getString(R.string.interstitial_button_id),
                loadAdRequest,
                listener.outer.new InterstitialLoadListener());
    }
}
