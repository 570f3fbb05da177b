package app.firestore;

import android.app.Application;
import android.widget.Toast;

import com.fleeksoft.app.simly.App;

import z.a.c0_2;

@f0.n.k.a.e(c = "com.fleeksoft.app.simly.helper.AppHelper$toast$1", f = "AppHelper.kt", l = {}, m = "invokeSuspend")
public final class ToastCoroutine extends f0.n.k.a.h implements f0.p.b.p<c0_2, f0.n.d<? super f0.k>, Object> {
    // Receives the scope object passed to d for this run.
    public c0_2 scope;
    public final String message;

    @Override
    public final f0.n.d<f0.k> d(Object obj, f0.n.d<?> completion) {
        if (completion != null) {
            ToastCoroutine coroutine = new ToastCoroutine(this.message, completion);
            coroutine.scope = (c0_2) obj;
            return (f0.n.d<f0.k>) (f0.n.d) coroutine;
        }
        f0.p.c.h.h("completion");
        throw null;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        return ((ToastCoroutine) (Object) d(obj, (f0.n.d) obj2)).e(f0.k.a);
    }

    public ToastCoroutine(String message, f0.n.d completion) {
        super(2, completion);
        this.message = message;
    }

    @Override
    public final Object e(Object obj) {
        // Rethrows a failure result passed in before showing anything.
        f.i.b.e.a.l.K0(obj);
        Application instance = App.getInstance();
        f0.p.c.h.c(instance, "App.getInstance()");
        Toast.makeText(instance.getApplicationContext(), this.message, 0).show();
        return f0.k.a;
    }
}
