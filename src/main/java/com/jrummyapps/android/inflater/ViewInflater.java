/*
 * Inflates layouts like the platform LayoutInflater but passes each created view through a
 * ViewHook. Factories set on it, or copied from the original inflater at construction, are wrapped
 * in FactoryWrapper or Factory2Wrapper. On the first inflate, the context's own Factory2 is
 * installed as a private factory through reflection. Tags without a package are tried against
 * three extra prefixes before the default, and fully qualified tags that a factory declines are
 * built by createViewFromTag with the parent's context.
 */
package com.jrummyapps.android.inflater;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jrummyapps.android.util.ReflectUtils;

import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;

/**
 * A modified {@link android.view.LayoutInflater} which applies a {@link com.jrummyapps.android.inflater.ViewHook}
 * on all views created by this inflater.
 */
public class ViewInflater extends LayoutInflater {

  private static final String[] classPrefixes = {
      "android.widget.",
      "android.webkit.",
      "android.app."
  };

  private final ViewHook hook;
  /**
   * The superclass's own constructor-argument array, read by reflection so that createViewFromTag
   * can set the context createView uses.
   */
  private Object[] constructorArgs;
  private boolean privateFactorySet;

  /**
   * A null view stays null, so a caller falls back to its next way of creating the view.
   */
  static View applyHook(ViewHook hook, View view, AttributeSet attrs){
    return view != null && hook != null ? hook.onViewCreated(view, attrs) : null;
  }

  public ViewInflater(LayoutInflater original, Context newContext, ViewHook hook, boolean cloned) {
    super(original, newContext);
    this.hook = hook;
    this.constructorArgs = (Object[]) ReflectUtils.getFieldValue(this, "mConstructorArgs");
    // Clones skip this, because the factories they copy from this inflater are already wrapped.
    installFactories(cloned);
  }

  @Override public LayoutInflater cloneInContext(Context newContext) {
    return new ViewInflater(this, newContext, hook, true);
  }

  @Override public View inflate(XmlPullParser parser, ViewGroup root, boolean attachToRoot) {
    // Called on each inflate, but it acts only once per inflater.
    installPrivateFactory();
    return super.inflate(parser, root, attachToRoot);
  }

  @Override protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
    View view = null;
    // The loop does not stop at the first match, and a ClassNotFoundException leaves view
    // unchanged. If no prefix resolves, the superclass tries its own default.
    for (String prefix : classPrefixes) {
      try {
        view = createView(name, prefix, attrs);
      } catch (ClassNotFoundException ignored) {
      }
    }
    if (view == null) {
      view = super.onCreateView(name, attrs);
    }
    return applyHook(hook, view, attrs);
  }

  /**
   * Overrides {@link #setFactory(android.view.LayoutInflater.Factory)} so that we can use our own {@link
   * com.jrummyapps.android.inflater.FactoryWrapper}.
   */
  @Override public void setFactory(Factory factory) {
    // A factory that is already wrapped is set as it is, so re-setting it from installFactories
    // does not wrap it twice.
    if (!(factory instanceof FactoryWrapper)) {
      super.setFactory(new FactoryWrapper(factory, this, hook));
    } else {
      super.setFactory(factory);
    }
  }

  /**
   * Overrides {@link #setFactory2(android.view.LayoutInflater.Factory2)} so that we can use our own {@link
   * com.jrummyapps.android.inflater.Factory2Wrapper}.
   */
  @Override public void setFactory2(Factory2 factory) {
    if (!(factory instanceof Factory2Wrapper)) {
      super.setFactory2(new Factory2Wrapper(factory, hook));
    } else {
      super.setFactory2(factory);
    }
  }

  /**
   * Installs a private factory that wraps the context's {@link android.view.LayoutInflater.Factory2}.
   */
  private void installPrivateFactory() {
    if (!privateFactorySet && Build.VERSION.SDK_INT >= 11) {
      // A context that is not a Factory2 gets no private factory, and the flag is still set so the
      // check is not repeated.
      if (!(getContext() instanceof Factory2)) {
        privateFactorySet = true;
        return;
      }
      try {
        // setPrivateFactory is not public API, so it is reached by reflection. Any failure is
        // printed and the flag is set anyway, so it is not retried.
        Method setPrivateFactory = android.view.LayoutInflater.class.getMethod("setPrivateFactory", Factory2.class);
        if (!setPrivateFactory.isAccessible()) {
          setPrivateFactory.setAccessible(true);
        }
        setPrivateFactory.invoke(this, new PrivateFactoryWrapper((Factory2) getContext(), this, hook));
      } catch (Exception e) {
        e.printStackTrace();
      }
      privateFactorySet = true;
    }
  }

  private void installFactories(boolean cloned) {
    if (!cloned) {
      if (Build.VERSION.SDK_INT >= 11 && getFactory2() != null && !(getFactory2() instanceof Factory2Wrapper)) {
        setFactory2(getFactory2());
      }
      if (getFactory() != null && !(getFactory() instanceof FactoryWrapper)) {
        setFactory(getFactory());
      }
    }
  }

  final View createViewFromTag(View parent, String name, Context context, AttributeSet attrs) {
    // Only fully qualified names are handled; any other name returns null.
    if (name.indexOf('.') > -1) {
      final Object[] constructorArgs = this.constructorArgs;
      final Object lastContext = constructorArgs[0];
      // createView builds the view with constructorArgs[0] as its context. The slot is switched to
      // the parent's context for this call, and the finally block restores it even when creation
      // throws.
      constructorArgs[0] = parent != null ? parent.getContext() : context;

      try {
        // A missing class yields null rather than an exception.
        return createView(name, null, attrs);
      } catch (ClassNotFoundException ignored) {

      } finally {
        constructorArgs[0] = lastContext;
      }
    }

    return null;
  }
}
