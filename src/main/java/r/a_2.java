package r;

import android.content.Context;

import java.io.InputStream;

import p.k_2;
import p.l_2;
import p.m_2;

public class a_2 implements l_2<p.d_2, InputStream> {

    private final k_2<p.d_2, p.d_2> cache;

    public a_2(k_2<p.d_2, p.d_2> cache) {
        this.cache = cache;
    }

    @Override
    public j.c_2<InputStream> a(p.d_2 model, int width, int height) {
        p.d_2 key = model;
        if (cache != null) {
            // Keyed by the model at 0x0. A miss stores the model as its own value; a hit swaps in
            // the earlier equal instance.
            p.d_2 cached = cache.a(model, 0, 0);
            if (cached == null) {
                cache.b(model, 0, 0, model);
            } else {
                key = cached;
            }
        }
        return new j.f_2(key);
    }

    public static class a_3 implements m_2<p.d_2, InputStream> {

        private final k_2<p.d_2, p.d_2> cache;

        public a_3() {
            // Shared by every a_2 this factory creates.
            cache = new k_2<>(500);
        }

        @Override
        public l_2<p.d_2, InputStream> a(Context context, p.c_2 options) {
            return new a_2(cache);
        }

        @Override
        public void b() {}
    }
}
