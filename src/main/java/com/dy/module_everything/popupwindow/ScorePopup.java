/*
 * Slide-up rating dialog built on BasePopupWindow, with three star ratings, a comment box and a
 * send button. Tapping a star view writes its rounded rating, and double that as points, into the
 * label beside it. Typing updates a counter of characters left out of 255. Send hands the three
 * integer ratings and the text to CommentImpl, but only when the text is non-empty, and it leaves
 * the dialog open. Show and dismiss animate a vertical slide lasting 300ms.
 */
package com.dy.module_everything.popupwindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.module_everything.R;
import com.dy.module_everything.ratingstar.RatingStarView;

import razerdp.basepopup.BasePopupWindow;

public class ScorePopup extends BasePopupWindow {

	/**
	 * Must be set before send is tapped with text, because the send handler calls it without a
	 * null check.
	 */
	private CommentImpl commentimpl;

	public void setCommentimpl(CommentImpl commentimpl) {
		this.commentimpl = commentimpl;
	}
	private TextView send;
	private EditText editText;
	private TextView numb;
	private ImageView close;
	private RatingStarView star1,star2,star3;
	private TextView star1Score,star2Score,star3Score;

	public ScorePopup(Context context) {
		super(context);
		// These IDs come from score_popopwindow, the layout returned by onCreateContentView.
		close = (ImageView) findViewById(R.id.pop_close);
		star1 = (RatingStarView)findViewById(R.id.rating_star_1);
		star2 = (RatingStarView)findViewById(R.id.rating_star_2);
		star3 = (RatingStarView)findViewById(R.id.rating_star_3);
		editText = (EditText) findViewById(R.id.edit_textview);
		numb = (TextView)findViewById(R.id.last_numb);
		send = (TextView)findViewById(R.id.send_to_comment);
		star1Score = (TextView)findViewById(R.id.star1_s);
		star2Score = (TextView)findViewById(R.id.star2_s);
		star3Score = (TextView)findViewById(R.id.star3_s);
		star1.setRating(0);
		star2.setRating(0);
		star3.setRating(0);
		star1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the view's tag as a float and rounds it to stars, then doubles that for
				// points. For example, a tag of "3.5" rounds to 4 and gives "4星(8分)". A tag that
				// is not numeric throws NumberFormatException.
				String tag = Math.round(Float.valueOf(v.getTag().toString()))+"星("+Math.round(Float.valueOf(v.getTag().toString()))*2+"分)";
				star1Score.setText(tag);
			}
		});
		star2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String tag = Math.round(Float.valueOf(v.getTag().toString()))+"星("+Math.round(Float.valueOf(v.getTag().toString()))*2+"分)";
				star2Score.setText(tag);
			}
		});

		star3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String tag = Math.round(Float.valueOf(v.getTag().toString()))+"星("+Math.round(Float.valueOf(v.getTag().toString()))*2+"分)";
				star3Score.setText(tag);
			}
		});
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String str = s.toString();
				// Characters left out of 255. For example, 10 typed characters show "245/255".
				int len = 255 - str.length();
				numb.setText(String.format("%d/255",len));
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String comment = editText.getText().toString();
				// Empty text is ignored, so ratings alone are never sent.
				if(!TextUtils.isEmpty(comment)){
					commentimpl.toComment(star1.getRatingint(),star2.getRatingint(),star3.getRatingint(),comment);

				}
			}
		});
	}


	private Animator createAnimator(boolean show) {
		// When showing, the view moves from its own height below down to 0, so it slides up into
		// place. When dismissing, it runs the reverse.
		ObjectAnimator animator=ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, show?getHeight():0,show?0:getHeight());
		animator.setDuration(300);
		return animator;
	}

	@Override
	public View onCreateContentView() {
		return createPopupById(R.layout.score_popopwindow);
	}

	@Override
	protected Animator onCreateShowAnimator() {
		return createAnimator(true);
	}

	@Override
	protected Animator onCreateDismissAnimator() {
		return createAnimator(false);
	}
	/**
	 * The three ints arrive in order as star1, star2 and star3's getRatingint values.
	 */
	public interface CommentImpl{
		void toComment(int s,int j,int g,String message);
	}
}
