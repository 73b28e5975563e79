/*
 * Gives callers typed references to the calendar screen's views, so activity code uses fields
 * instead of repeated id lookups. inflate builds the hierarchy from R.layout.activity_calendar,
 * optionally adds it to a parent, and passes the root to bind. bind resolves forty-two children by
 * id in a fixed order and fills a forty-third field by casting the root itself. It either returns
 * an instance whose fields are all non-null, or throws naming the first id it could not find.
 * Every field is final and set once in the private constructor, so the references never change
 * after construction.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.si.AlAujairy.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the inflated hierarchy
 * through getRoot.
 */
public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * The inflated root; the public field main refers to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Calendar widget from the primedatepicker library, bound from id calendarView.
   */
  @NonNull
  public final PrimeCalendarView calendarView;

  @NonNull
  public final CardView cardImgCondtion;

  @NonNull
  public final ConstraintLayout conlayCondi;

  /**
   * Bound from id conlay_dayInfo, a different view from the one behind conlayDayInfo1.
   */
  @NonNull
  public final ConstraintLayout conlayDayInfo;

  /**
   * Bound from id conlay_day_info; swapping this field with conlayDayInfo would bind the wrong
   * container.
   */
  @NonNull
  public final ConstraintLayout conlayDayInfo1;

  @NonNull
  public final ConstraintLayout conlayQuote;

  /**
   * constraintSeaTidePlace1 and constraintSeaTidePlace2 are separate containers bound from their
   * own ids, as are the matching tvSeaTidePlace and viewSeaTidePlace fields.
   */
  @NonNull
  public final ConstraintLayout constraintSeaTidePlace1;

  @NonNull
  public final ConstraintLayout constraintSeaTidePlace2;

  @NonNull
  public final ConstraintLayout containerMain;

  /**
   * Indicator view from the dotsindicator library, bound from id dots_indicator.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout frameCalendar;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatImageView imgBackwardArrow;

  @NonNull
  public final AppCompatImageView imgCal;

  @NonNull
  public final AppCompatImageView imgDayInfo;

  @NonNull
  public final AppCompatImageView imgForwardArrow;

  @NonNull
  public final AppCompatImageView imgMasque;

  @NonNull
  public final AppCompatImageView imgQuote;

  @NonNull
  public final AppCompatImageView imgRefresh;

  @NonNull
  public final LinearLayout linSeaTidePlaces;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llChooseDate;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Not found by id: bind casts the root to fill this field, so it is always the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as ViewPager2, so pages shown here come through ViewPager2's adapter API.
   */
  @NonNull
  public final ViewPager2 recSeaTide;

  /**
   * Container from the shimmer library, bound from id shimmerLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView tvCondition;

  @NonNull
  public final AppCompatTextView tvConditionName;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDayInfo;

  @NonNull
  public final AppCompatTextView tvDayName;

  @NonNull
  public final AppCompatTextView tvEventInfo;

  @NonNull
  public final AppCompatTextView tvGeorgianCal;

  @NonNull
  public final AppCompatTextView tvHappenDayTitile;

  @NonNull
  public final AppCompatTextView tvHijiriCal;

  @NonNull
  public final AppCompatTextView tvOjeiriat;

  @NonNull
  public final AppCompatTextView tvQuote;

  @NonNull
  public final AppCompatTextView tvSeaTide;

  @NonNull
  public final AppCompatTextView tvSeaTidePlace1;

  @NonNull
  public final AppCompatTextView tvSeaTidePlace2;

  /**
   * Declared as plain View, so a view of any class under id viewSeaTidePlace1 satisfies the
   * lookup; the same holds for viewSeaTidePlace2.
   */
  @NonNull
  public final View viewSeaTidePlace1;

  @NonNull
  public final View viewSeaTidePlace2;

  /**
   * Private, so instances come only from bind. Arguments are stored without checks; bind passes
   * them only after every lookup returned non-null.
   */
  private ActivityCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimeCalendarView calendarView, @NonNull CardView cardImgCondtion,
      @NonNull ConstraintLayout conlayCondi, @NonNull ConstraintLayout conlayDayInfo,
      @NonNull ConstraintLayout conlayDayInfo1, @NonNull ConstraintLayout conlayQuote,
      @NonNull ConstraintLayout constraintSeaTidePlace1,
      @NonNull ConstraintLayout constraintSeaTidePlace2, @NonNull ConstraintLayout containerMain,
      @NonNull DotsIndicator dotsIndicator, @NonNull FrameLayout frameCalendar,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgBackwardArrow,
      @NonNull AppCompatImageView imgCal, @NonNull AppCompatImageView imgDayInfo,
      @NonNull AppCompatImageView imgForwardArrow, @NonNull AppCompatImageView imgMasque,
      @NonNull AppCompatImageView imgQuote, @NonNull AppCompatImageView imgRefresh,
      @NonNull LinearLayout linSeaTidePlaces, @NonNull LinearLayout llCalendar,
      @NonNull LinearLayout llChooseDate, @NonNull LinearLayout llDate,
      @NonNull ConstraintLayout main, @NonNull ViewPager2 recSeaTide,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView tvCondition,
      @NonNull AppCompatTextView tvConditionName, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvDayInfo,
      @NonNull AppCompatTextView tvDayName, @NonNull AppCompatTextView tvEventInfo,
      @NonNull AppCompatTextView tvGeorgianCal, @NonNull AppCompatTextView tvHappenDayTitile,
      @NonNull AppCompatTextView tvHijiriCal, @NonNull AppCompatTextView tvOjeiriat,
      @NonNull AppCompatTextView tvQuote, @NonNull AppCompatTextView tvSeaTide,
      @NonNull AppCompatTextView tvSeaTidePlace1, @NonNull AppCompatTextView tvSeaTidePlace2,
      @NonNull View viewSeaTidePlace1, @NonNull View viewSeaTidePlace2) {
    // Each final field is assigned exactly once here; the order of these assignments has no
    // effect.
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cardImgCondtion = cardImgCondtion;
    this.conlayCondi = conlayCondi;
    this.conlayDayInfo = conlayDayInfo;
    this.conlayDayInfo1 = conlayDayInfo1;
    this.conlayQuote = conlayQuote;
    this.constraintSeaTidePlace1 = constraintSeaTidePlace1;
    this.constraintSeaTidePlace2 = constraintSeaTidePlace2;
    this.containerMain = containerMain;
    this.dotsIndicator = dotsIndicator;
    this.frameCalendar = frameCalendar;
    this.imgBackArrow = imgBackArrow;
    this.imgBackwardArrow = imgBackwardArrow;
    this.imgCal = imgCal;
    this.imgDayInfo = imgDayInfo;
    this.imgForwardArrow = imgForwardArrow;
    this.imgMasque = imgMasque;
    this.imgQuote = imgQuote;
    this.imgRefresh = imgRefresh;
    this.linSeaTidePlaces = linSeaTidePlaces;
    this.llCalendar = llCalendar;
    this.llChooseDate = llChooseDate;
    this.llDate = llDate;
    this.main = main;
    this.recSeaTide = recSeaTide;
    this.shimmerLayout = shimmerLayout;
    this.tvCondition = tvCondition;
    this.tvConditionName = tvConditionName;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDayInfo = tvDayInfo;
    this.tvDayName = tvDayName;
    this.tvEventInfo = tvEventInfo;
    this.tvGeorgianCal = tvGeorgianCal;
    this.tvHappenDayTitile = tvHappenDayTitile;
    this.tvHijiriCal = tvHijiriCal;
    this.tvOjeiriat = tvOjeiriat;
    this.tvQuote = tvQuote;
    this.tvSeaTide = tvSeaTide;
    this.tvSeaTidePlace1 = tvSeaTidePlace1;
    this.tvSeaTidePlace2 = tvSeaTidePlace2;
    this.viewSeaTidePlace1 = viewSeaTidePlace1;
    this.viewSeaTidePlace2 = viewSeaTidePlace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the main field.
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root rather than parent; attaching,
    // when requested, happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Lookups run in the order below, which follows the field order. When several views are absent,
   * only the first one checked is reported: if both img_cal and tv_quote are missing, the message
   * names img_cal.
   */
  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarView;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The assignment casts the result to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      PrimeCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.card_img_condtion;
      CardView cardImgCondtion = ViewBindings.findChildViewById(rootView, id);
      if (cardImgCondtion == null) {
        break missingId;
      }

      id = R.id.conlayCondi;
      ConstraintLayout conlayCondi = ViewBindings.findChildViewById(rootView, id);
      if (conlayCondi == null) {
        break missingId;
      }

      id = R.id.conlay_dayInfo;
      ConstraintLayout conlayDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (conlayDayInfo == null) {
        break missingId;
      }

      id = R.id.conlay_day_info;
      ConstraintLayout conlayDayInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (conlayDayInfo1 == null) {
        break missingId;
      }

      id = R.id.conlay_quote;
      ConstraintLayout conlayQuote = ViewBindings.findChildViewById(rootView, id);
      if (conlayQuote == null) {
        break missingId;
      }

      id = R.id.constraintSeaTidePlace1;
      ConstraintLayout constraintSeaTidePlace1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintSeaTidePlace1 == null) {
        break missingId;
      }

      id = R.id.constraintSeaTidePlace2;
      ConstraintLayout constraintSeaTidePlace2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintSeaTidePlace2 == null) {
        break missingId;
      }

      id = R.id.containerMain;
      ConstraintLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      // Same pattern as above: id is set first so that, if this lookup fails, the message after
      // the block names dots_indicator.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.frameCalendar;
      FrameLayout frameCalendar = ViewBindings.findChildViewById(rootView, id);
      if (frameCalendar == null) {
        break missingId;
      }

      id = R.id.img_backArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.img_backwardArrow;
      AppCompatImageView imgBackwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackwardArrow == null) {
        break missingId;
      }

      id = R.id.img_cal;
      AppCompatImageView imgCal = ViewBindings.findChildViewById(rootView, id);
      if (imgCal == null) {
        break missingId;
      }

      id = R.id.img_day_info;
      AppCompatImageView imgDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgDayInfo == null) {
        break missingId;
      }

      id = R.id.img_forwardArrow;
      AppCompatImageView imgForwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardArrow == null) {
        break missingId;
      }

      id = R.id.imgMasque;
      AppCompatImageView imgMasque = ViewBindings.findChildViewById(rootView, id);
      if (imgMasque == null) {
        break missingId;
      }

      id = R.id.img_quote;
      AppCompatImageView imgQuote = ViewBindings.findChildViewById(rootView, id);
      if (imgQuote == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      AppCompatImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.linSeaTidePlaces;
      LinearLayout linSeaTidePlaces = ViewBindings.findChildViewById(rootView, id);
      if (linSeaTidePlaces == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_chooseDate;
      LinearLayout llChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDate == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. This step does not
      // change id, so a later failed lookup still reports a real child id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recSeaTide;
      // The lookup succeeds only if the view under recSeaTide is a ViewPager2; a view of another
      // class fails the cast rather than returning null.
      ViewPager2 recSeaTide = ViewBindings.findChildViewById(rootView, id);
      if (recSeaTide == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Missing this view aborts the whole bind just like any other; there are no optional views
      // in this layout.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      AppCompatTextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_conditionName;
      AppCompatTextView tvConditionName = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_dayInfo;
      AppCompatTextView tvDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInfo == null) {
        break missingId;
      }

      id = R.id.tv_dayName;
      AppCompatTextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tv_event_info;
      AppCompatTextView tvEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEventInfo == null) {
        break missingId;
      }

      id = R.id.tvGeorgianCal;
      AppCompatTextView tvGeorgianCal = ViewBindings.findChildViewById(rootView, id);
      if (tvGeorgianCal == null) {
        break missingId;
      }

      id = R.id.tv_happenDay_titile;
      AppCompatTextView tvHappenDayTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenDayTitile == null) {
        break missingId;
      }

      id = R.id.tvHijiriCal;
      AppCompatTextView tvHijiriCal = ViewBindings.findChildViewById(rootView, id);
      if (tvHijiriCal == null) {
        break missingId;
      }

      id = R.id.tv_ojeiriat;
      // A single missing id among the forty-two lookups is enough to make bind throw; no partial
      // binding is ever returned.
      AppCompatTextView tvOjeiriat = ViewBindings.findChildViewById(rootView, id);
      if (tvOjeiriat == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      AppCompatTextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_seaTide;
      AppCompatTextView tvSeaTide = ViewBindings.findChildViewById(rootView, id);
      if (tvSeaTide == null) {
        break missingId;
      }

      id = R.id.tvSeaTidePlace1;
      AppCompatTextView tvSeaTidePlace1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeaTidePlace1 == null) {
        break missingId;
      }

      id = R.id.tvSeaTidePlace2;
      AppCompatTextView tvSeaTidePlace2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeaTidePlace2 == null) {
        break missingId;
      }

      id = R.id.viewSeaTidePlace1;
      // A null result breaks out even though the field is typed only as View; the class of the
      // view does not matter here.
      View viewSeaTidePlace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeaTidePlace1 == null) {
        break missingId;
      }

      id = R.id.viewSeaTidePlace2;
      View viewSeaTidePlace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeaTidePlace2 == null) {
        break missingId;
      }

      // Reached only when all forty-two lookups succeeded. rootView is cast again for the root
      // field, so rootView and main end up as one object.
      return new ActivityCalendarBinding((ConstraintLayout) rootView, calendarView,
          cardImgCondtion, conlayCondi, conlayDayInfo, conlayDayInfo1, conlayQuote,
          constraintSeaTidePlace1, constraintSeaTidePlace2, containerMain, dotsIndicator,
          frameCalendar, imgBackArrow, imgBackwardArrow, imgCal, imgDayInfo, imgForwardArrow,
          imgMasque, imgQuote, imgRefresh, linSeaTidePlaces, llCalendar, llChooseDate, llDate, main,
          recSeaTide, shimmerLayout, tvCondition, tvConditionName, tvDate, tvDay, tvDayInfo,
          tvDayName, tvEventInfo, tvGeorgianCal, tvHappenDayTitile, tvHijiriCal, tvOjeiriat,
          tvQuote, tvSeaTide, tvSeaTidePlace1, tvSeaTidePlace2, viewSeaTidePlace1,
          viewSeaTidePlace2);
    }
    // id holds the value set just before the failed lookup, so getResourceName turns it into that
    // view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers such as inflate do not catch this, so the NullPointerException reaches whoever asked
    // for the binding, with the missing view's name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
