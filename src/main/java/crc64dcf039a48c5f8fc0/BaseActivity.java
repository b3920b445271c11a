/*
 * Android activity base that keeps an optional layout id from its constructor and sets it as the
 * content view once the platform's onCreate has run.
 */
package crc64dcf039a48c5f8fc0;

/**
 * The base of the app's screens. A screen made with a layout id shows that layout as its
 * content view when it is created.
 */
public class BaseActivity
	extends android.app.Activity
{
	private int contentLayoutId;

	public BaseActivity ()
	{
		super ();
	}

	public BaseActivity (int contentLayoutId)
	{
		super ();
		this.contentLayoutId = contentLayoutId;
	}


	protected void onCreate (android.os.Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		// Zero, which the no-argument constructor leaves, means no layout is set.
		if (contentLayoutId != 0)
			setContentView (contentLayoutId);
	}
}
