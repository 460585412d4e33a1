package com.cyrano.sense;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates a generated binding from its class name, for the mappers' cases whose binding class is
 * not compiled into this build yet (it waits for its screen's view model or custom views, or was
 * never part of the sources). The case resolves as soon as the class is in the build; until then
 * inflating that layout through DataBindingUtil fails with an IllegalStateException naming it.
 */
public final class BindingsByName {
    private BindingsByName() {
    }

    public static ViewDataBinding create(String className, DataBindingComponent component, View view) {
        return create(className, component, View.class, view);
    }

    public static ViewDataBinding create(String className, DataBindingComponent component, View[] views) {
        return create(className, component, View[].class, views);
    }

    private static ViewDataBinding create(String className, DataBindingComponent component,
            Class<?> viewType, Object views) {
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, viewType)
                    .newInstance(component, views);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The binding " + className + " is not in this build", e);
        }
    }
}
