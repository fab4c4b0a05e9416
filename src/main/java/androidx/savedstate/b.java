/*
 * Wires a saved-state registry to its owner's lifecycle: a restores the registry from an incoming
 * bundle and registers its lifecycle observers, and b writes the registry's state back into an
 * outgoing bundle under one fixed key. a must run once, while the owner's lifecycle is still
 * INITIALIZED, before b saves anything.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.e;
import androidx.lifecycle.g;

import com.obsatro.online.sdk.common.internal.mn1;
import com.obsatro.online.sdk.common.internal.sn1;

import java.util.Map;

public final class b {
    public final sn1 a;
    public final a b;

    public b(sn1 owner) {
        this.a = owner;
        this.b = new a();
    }

    public final void a(Bundle bundle) {
        sn1 owner = this.a;
        g lifecycle = owner.K();
        // Restoring after the lifecycle has left INITIALIZED throws, so this must run during the
        // owner's creation.
        if (lifecycle.b_3 != e.c.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(owner));
        a registry = this.b;
        // A second call throws, because registry.c is set to true once a restore completes.
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (bundle != null) {
            // Only the nested bundle under the fixed key is kept; with a null bundle, registry.b
            // keeps its previous value.
            registry.b = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    public final void b(Bundle bundle) {
        a registry = this.b;
        Bundle components = new Bundle();
        Bundle restored = registry.b;
        if (restored != null) {
            // Restored entries go in first, so a provider that saves under the same key overwrites
            // the old value.
            components.putAll(restored);
        }
        // Save the state of every registered provider under its key
        mn1 providers = registry.a;
        mn1.d iterator = providers.new d();
        providers.c.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((a.b) entry.getValue()).a());
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
