/*
 * Bridges the HTML text view's a-tag click callback into the Mono runtime: the static block
 * registers this class with its native method table, and each onClick passes its three arguments
 * to native n_onClick and returns that boolean. The reference list keeps objects added by the
 * runtime reachable until cleared.
 */
package mono.org.sufficientlysecure.htmltextview;

import mono.android.IGCUserPeer;

public class OnClickATagListenerImplementor implements IGCUserPeer, org.sufficientlysecure.htmltextview.OnClickATagListener {
    public static final String __md_methods = "n_onClick:(Landroid/view/View;Ljava/lang/String;Ljava/lang/String;)Z:GetOnClick_Landroid_view_View_Ljava_lang_String_Ljava_lang_String_Handler:Org.Sufficientlysecure.Htmltextview.IOnClickATagListenerInvoker, Anjo.Android.HtmlTextView\n";
    private java.util.ArrayList refList;

    static {
        mono.android.Runtime.register("Org.Sufficientlysecure.Htmltextview.IOnClickATagListenerImplementor, Anjo.Android.HtmlTextView", OnClickATagListenerImplementor.class, __md_methods);
    }

    public OnClickATagListenerImplementor() {
        // Activation runs only when the instance is exactly this class, so a subclass instance
        // skips it here.
        if (getClass() == OnClickATagListenerImplementor.class)
            mono.android.TypeManager.Activate("Org.Sufficientlysecure.Htmltextview.IOnClickATagListenerImplementor, Anjo.Android.HtmlTextView", "", this, new java.lang.Object[] { });
    }

    public boolean onClick(android.view.View widget, java.lang.String spannedText, java.lang.String href) {
        return n_onClick(widget, spannedText, href);
    }

    private native boolean n_onClick(android.view.View widget, java.lang.String spannedText, java.lang.String href);

    public void monodroidAddReference(java.lang.Object obj) {
        // Created lazily, so clearing before any add does nothing.
        if (refList == null)
            refList = new java.util.ArrayList();
        refList.add(obj);
    }

    public void monodroidClearReferences() {
        if (refList != null)
            refList.clear();
    }
}
