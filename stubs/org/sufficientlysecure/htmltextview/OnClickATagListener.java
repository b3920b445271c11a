// Stand-in for HtmlTextView's link listener (the library is not served here): the interface alone.
package org.sufficientlysecure.htmltextview;

public interface OnClickATagListener
{
	// Called when an <a> tag is clicked; true when the click was handled.
	boolean onClick (android.view.View widget, String spannedText, String href);
}
