/*
 * Binds the third-party layout, whose only required child is a FrameLayout container, into a
 * holder with typed access. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the container by id and throws a NullPointerException naming its resource when it
 * is absent.
 */
package com.evdador.adextraction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.adextraction.R;

public final class ActivityThirdPartyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout splashContainer;

    private ActivityThirdPartyBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout splashContainer) {
        this.rootView = rootView;
        this.splashContainer = splashContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent so its layout params apply, but attaches only when asked. Passing
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_third_party, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThirdPartyBinding bind(@NonNull View rootView) {
        // With a single required child no labeled block is needed, and the lookup result is
        // checked directly.
        int id = R.id.splash_container;
        FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
        if (splashContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        // The cast requires the layout root to be a ConstraintLayout.
        return new ActivityThirdPartyBinding((ConstraintLayout) rootView, splashContainer);
    }
}
