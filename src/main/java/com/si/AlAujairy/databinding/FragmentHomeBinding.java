/*
 * Builds a typed holder for the views of the fragment_home layout, so callers reach each widget
 * through a final field instead of repeated id lookups. Both inflate overloads inflate the layout
 * and pass its root to bind. bind searches for each required id in a fixed order, wraps the two
 * included layouts in their own binding objects, and only then calls the private constructor. If
 * any id is absent, bind stops at the first one and throws with that id's resource name, so a
 * returned instance never holds a null field. The layout root must be a FrameLayout, and the class
 * keeps no state beyond the references it stores.
 */
package com.si.AlAujairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.si.AlAujairy.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Implements ViewBinding so generic code can ask any binding for its root. Instances are immutable
 * after construction, and the only way to obtain one is through inflate or bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as FrameLayout because bind casts
   * the supplied root to that type, so a layout whose top element is anything else fails at that
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the first id bind looks up, so if several ids are missing, a missing card_img_condtion
   * is the one named in the exception. The field name keeps the spelling of the XML id.
   */
  @NonNull
  public final CardView cardImgCondtion;

  @NonNull
  public final CardView cardImgHoliday;

  /**
   * Declared as RelativeLayout even though its name starts like the ConstraintLayout fields below.
   * The field type follows the XML element, not the name prefix.
   */
  @NonNull
  public final RelativeLayout conLayoutMainHome;

  /**
   * Each ConstraintLayout field here is required: bind throws instead of leaving it null when its
   * id is not found below the root.
   */
  @NonNull
  public final ConstraintLayout conlayCondi;

  @NonNull
  public final ConstraintLayout conlayDayInfo;

  @NonNull
  public final ConstraintLayout conlayQuote;

  @NonNull
  public final ConstraintLayout conlayUpcomHoliday;

  @NonNull
  public final ConstraintLayout constDayDetails;

  @NonNull
  public final ConstraintLayout constraintFullCalendar;

  @NonNull
  public final ConstraintLayout constraintSeaTide;

  @NonNull
  public final ConstraintLayout constraintSeaTidePlace1;

  @NonNull
  public final ConstraintLayout constraintSeaTidePlace2;

  @NonNull
  public final ConstraintLayout constraintWeatherInfo;

  /**
   * A ConstraintLayout inside the FrameLayout root. It is looked up by id like every other field,
   * so nesting depth in the XML does not change how it is bound.
   */
  @NonNull
  public final ConstraintLayout contentMain;

  /**
   * Holds the dots indicator widget from the dots-indicator library. This class only stores the
   * reference; nothing here connects it to a pager, so that link has to be made by whoever uses
   * the binding.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * This is a separate view from imgForwardArrow and has its own id, forwardArrow versus
   * img_forwardArrow. Changing one does not affect the other.
   */
  @NonNull
  public final AppCompatImageView forwardArrow;

  /**
   * A ConstraintLayout Group is not drawn itself; setting its visibility is applied to every view
   * it references. Toggling this field hides or shows a set of views at once without touching each
   * field.
   */
  @NonNull
  public final Group groupCalendarContent;

  /**
   * Also a Group, so changes to its visibility reach the views it references rather than just one
   * widget.
   */
  @NonNull
  public final Group groupHoliday;

  @NonNull
  public final AppCompatImageView imgBackwardArrow;

  /**
   * imgBg and imgBgBottom are distinct AppCompatImageViews with separate ids, img Bg and
   * imgBgBottom, and they are checked in that order during bind.
   */
  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgBgBottom;

  @NonNull
  public final AppCompatImageView imgDay;

  @NonNull
  public final AppCompatImageView imgDayInfo;

  @NonNull
  public final AppCompatImageView imgForwardArrow;

  @NonNull
  public final AppCompatImageView imgNight;

  @NonNull
  public final AppCompatImageView imgQuote;

  @NonNull
  public final AppCompatImageView imgWeather;

  @NonNull
  public final AppCompatImageView imgWeatherTop;

  /**
   * Holds a nested binding object, not a View. bind finds the included view by id and passes it to
   * LayoutMosqueDistanceBinding.bind, so children of that included layout are reached through this
   * object.
   */
  @NonNull
  public final LayoutMosqueDistanceBinding inLayMosqueDis;

  /**
   * A second nested binding, built the same way from the view with id inLayPrayer by
   * LayoutPrayerTimeBinding.bind.
   */
  @NonNull
  public final LayoutPrayerTimeBinding inLayPrayer;

  /**
   * The LinearLayout fields are plain containers. bind only checks that each exists and has the
   * declared type.
   */
  @NonNull
  public final LinearLayout linHumidity;

  @NonNull
  public final LinearLayout linSeaTidePlaces;

  @NonNull
  public final LinearLayout linTemp;

  @NonNull
  public final LinearLayout llDayStateInfo;

  /**
   * Stored under the same name as its XML id, llKuwaitLogo, and required like the others.
   */
  @NonNull
  public final LinearLayout llKuwaitLogo;

  @NonNull
  public final LinearLayout llMarineForecast;

  @NonNull
  public final LinearLayout llNearestMosque;

  @NonNull
  public final LinearLayout llNightStateInfo;

  @NonNull
  public final LinearLayout llWeatherCondition;

  @NonNull
  public final LinearLayout llWeatherInfoDiscp;

  /**
   * The NestedScrollView is found by id like any child. If a caller needs its scroll position, it
   * must read it from this reference.
   */
  @NonNull
  public final NestedScrollView mNestedScrollView;

  /**
   * recDay and recDaySticky are two independent RecyclerView instances. Each needs its own
   * LayoutManager and adapter before it lays out any items, and one does not mirror the other by
   * itself.
   */
  @NonNull
  public final RecyclerView recDay;

  @NonNull
  public final RecyclerView recDaySticky;

  /**
   * Typed ViewPager2 despite the rec prefix. It accepts a RecyclerView.Adapter for its pages, but
   * it is not a RecyclerView, so it cannot be passed where one is expected.
   */
  @NonNull
  public final ViewPager2 recSeaTide;

  @NonNull
  public final RelativeLayout relPrayerTimes;

  @NonNull
  public final RelativeLayout relWeatherInfoDiscp;

  /**
   * relativeBottom, relativeSticky and relativeTop are separate RelativeLayouts. bind looks them
   * up in alphabetical order of their field names.
   */
  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final RelativeLayout relativeSticky;

  @NonNull
  public final RelativeLayout relativeTop;

  /**
   * The ShimmerFrameLayout fields are separate placeholder containers from the shimmer library.
   * Starting or stopping the shimmer on one has no effect on the others.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutCalendarContent;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutMarineForecast;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutNearestMosque;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutPrayerTimes;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutSeaCondition;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutSeaTide;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutWeather;

  /**
   * A bare View with no subtype. Callers can change its size or visibility but cannot use it to
   * show content.
   */
  @NonNull
  public final View stickySpacer;

  /**
   * The AppCompatTextView fields are required text views. Their field names are the camel-cased
   * form of the XML ids, for example tv_alojeiri_title becoming tvAlojeiriTitle.
   */
  @NonNull
  public final AppCompatTextView tvAlojeiriTitle;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDayHeight;

  @NonNull
  public final AppCompatTextView tvDayInfo;

  @NonNull
  public final AppCompatTextView tvDayState;

  @NonNull
  public final AppCompatTextView tvFullCaln;

  /**
   * The field name keeps the XML id's spelling, tv_happenDay_titile, so searches for the id must
   * use that exact form.
   */
  @NonNull
  public final AppCompatTextView tvHappenDayTitile;

  @NonNull
  public final AppCompatTextView tvHolidayDate;

  @NonNull
  public final AppCompatTextView tvHolidayName;

  @NonNull
  public final AppCompatTextView tvHumidity;

  @NonNull
  public final AppCompatTextView tvHumidityPercentage;

  @NonNull
  public final AppCompatTextView tvMarineInfo;

  @NonNull
  public final AppCompatTextView tvNight;

  @NonNull
  public final AppCompatTextView tvNightHeight;

  @NonNull
  public final AppCompatTextView tvNightState;

  @NonNull
  public final AppCompatTextView tvOjeiriat;

  @NonNull
  public final AppCompatTextView tvQuote;

  @NonNull
  public final AppCompatTextView tvSeaCondiLable;

  @NonNull
  public final AppCompatTextView tvSeaCondition;

  @NonNull
  public final AppCompatTextView tvSeaTide;

  @NonNull
  public final AppCompatTextView tvSeaTidePlace1;

  @NonNull
  public final AppCompatTextView tvSeaTidePlace2;

  @NonNull
  public final AppCompatTextView tvSeeAllDay;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvUpcomingTitle;

  @NonNull
  public final AppCompatTextView tvWeather;

  @NonNull
  public final AppCompatTextView tvWeatherDayDec;

  @NonNull
  public final AppCompatTextView tvWeatherNightDec;

  @NonNull
  public final AppCompatTextView tvWeatherTemperature;

  @NonNull
  public final AppCompatTextView tvWeekDay;

  /**
   * txtGregorianDate and txtHijriFullDate are two separate text views. This class does not fill
   * either one or link their contents.
   */
  @NonNull
  public final AppCompatTextView txtGregorianDate;

  @NonNull
  public final AppCompatTextView txtHijriFullDate;

  @NonNull
  public final AppCompatTextView txtWeatherCondition;

  @NonNull
  public final AppCompatTextView txtWeatherLbl;

  /**
   * The view-line fields are bare Views like stickySpacer. They are required, so deleting one from
   * the XML makes bind throw.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineFull;

  @NonNull
  public final View viewLineFullSticky;

  @NonNull
  public final View viewLineVertical;

  /**
   * viewSeaTidePlace1 and viewSeaTidePlace2 are bare Views, separate from the ConstraintLayouts
   * and text views with similar names.
   */
  @NonNull
  public final View viewSeaTidePlace1;

  @NonNull
  public final View viewSeaTidePlace2;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull CardView cardImgCondtion,
      @NonNull CardView cardImgHoliday, @NonNull RelativeLayout conLayoutMainHome,
      @NonNull ConstraintLayout conlayCondi, @NonNull ConstraintLayout conlayDayInfo,
      @NonNull ConstraintLayout conlayQuote, @NonNull ConstraintLayout conlayUpcomHoliday,
      @NonNull ConstraintLayout constDayDetails, @NonNull ConstraintLayout constraintFullCalendar,
      @NonNull ConstraintLayout constraintSeaTide, @NonNull ConstraintLayout constraintSeaTidePlace1,
      @NonNull ConstraintLayout constraintSeaTidePlace2,
      @NonNull ConstraintLayout constraintWeatherInfo, @NonNull ConstraintLayout contentMain,
      @NonNull DotsIndicator dotsIndicator, @NonNull AppCompatImageView forwardArrow,
      @NonNull Group groupCalendarContent, @NonNull Group groupHoliday,
      @NonNull AppCompatImageView imgBackwardArrow, @NonNull AppCompatImageView imgBg,
      @NonNull AppCompatImageView imgBgBottom, @NonNull AppCompatImageView imgDay,
      @NonNull AppCompatImageView imgDayInfo, @NonNull AppCompatImageView imgForwardArrow,
      @NonNull AppCompatImageView imgNight, @NonNull AppCompatImageView imgQuote,
      @NonNull AppCompatImageView imgWeather, @NonNull AppCompatImageView imgWeatherTop,
      @NonNull LayoutMosqueDistanceBinding inLayMosqueDis,
      @NonNull LayoutPrayerTimeBinding inLayPrayer, @NonNull LinearLayout linHumidity,
      @NonNull LinearLayout linSeaTidePlaces, @NonNull LinearLayout linTemp,
      @NonNull LinearLayout llDayStateInfo, @NonNull LinearLayout llKuwaitLogo,
      @NonNull LinearLayout llMarineForecast, @NonNull LinearLayout llNearestMosque,
      @NonNull LinearLayout llNightStateInfo, @NonNull LinearLayout llWeatherCondition,
      @NonNull LinearLayout llWeatherInfoDiscp, @NonNull NestedScrollView mNestedScrollView,
      @NonNull RecyclerView recDay, @NonNull RecyclerView recDaySticky,
      @NonNull ViewPager2 recSeaTide, @NonNull RelativeLayout relPrayerTimes,
      @NonNull RelativeLayout relWeatherInfoDiscp, @NonNull RelativeLayout relativeBottom,
      @NonNull RelativeLayout relativeSticky, @NonNull RelativeLayout relativeTop,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ShimmerFrameLayout shimmerLayoutCalendarContent,
      @NonNull ShimmerFrameLayout shimmerLayoutMarineForecast,
      @NonNull ShimmerFrameLayout shimmerLayoutNearestMosque,
      @NonNull ShimmerFrameLayout shimmerLayoutPrayerTimes,
      @NonNull ShimmerFrameLayout shimmerLayoutSeaCondition,
      @NonNull ShimmerFrameLayout shimmerLayoutSeaTide,
      @NonNull ShimmerFrameLayout shimmerLayoutWeather, @NonNull View stickySpacer,
      @NonNull AppCompatTextView tvAlojeiriTitle, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvDayHeight, @NonNull AppCompatTextView tvDayInfo,
      @NonNull AppCompatTextView tvDayState, @NonNull AppCompatTextView tvFullCaln,
      @NonNull AppCompatTextView tvHappenDayTitile, @NonNull AppCompatTextView tvHolidayDate,
      @NonNull AppCompatTextView tvHolidayName, @NonNull AppCompatTextView tvHumidity,
      @NonNull AppCompatTextView tvHumidityPercentage, @NonNull AppCompatTextView tvMarineInfo,
      @NonNull AppCompatTextView tvNight, @NonNull AppCompatTextView tvNightHeight,
      @NonNull AppCompatTextView tvNightState, @NonNull AppCompatTextView tvOjeiriat,
      @NonNull AppCompatTextView tvQuote, @NonNull AppCompatTextView tvSeaCondiLable,
      @NonNull AppCompatTextView tvSeaCondition, @NonNull AppCompatTextView tvSeaTide,
      @NonNull AppCompatTextView tvSeaTidePlace1, @NonNull AppCompatTextView tvSeaTidePlace2,
      @NonNull AppCompatTextView tvSeeAllDay, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvTemp, @NonNull AppCompatTextView tvUpcomingTitle,
      @NonNull AppCompatTextView tvWeather, @NonNull AppCompatTextView tvWeatherDayDec,
      @NonNull AppCompatTextView tvWeatherNightDec,
      @NonNull AppCompatTextView tvWeatherTemperature, @NonNull AppCompatTextView tvWeekDay,
      @NonNull AppCompatTextView txtGregorianDate, @NonNull AppCompatTextView txtHijriFullDate,
      @NonNull AppCompatTextView txtWeatherCondition, @NonNull AppCompatTextView txtWeatherLbl,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLineFull,
      @NonNull View viewLineFullSticky, @NonNull View viewLineVertical,
      @NonNull View viewSeaTidePlace1, @NonNull View viewSeaTidePlace2) {
    // The assignments have no side effects, so their order does not matter. Each final field is
    // written exactly once here.
    this.rootView = rootView;
    this.cardImgCondtion = cardImgCondtion;
    this.cardImgHoliday = cardImgHoliday;
    this.conLayoutMainHome = conLayoutMainHome;
    this.conlayCondi = conlayCondi;
    this.conlayDayInfo = conlayDayInfo;
    this.conlayQuote = conlayQuote;
    this.conlayUpcomHoliday = conlayUpcomHoliday;
    this.constDayDetails = constDayDetails;
    this.constraintFullCalendar = constraintFullCalendar;
    this.constraintSeaTide = constraintSeaTide;
    this.constraintSeaTidePlace1 = constraintSeaTidePlace1;
    this.constraintSeaTidePlace2 = constraintSeaTidePlace2;
    this.constraintWeatherInfo = constraintWeatherInfo;
    this.contentMain = contentMain;
    this.dotsIndicator = dotsIndicator;
    this.forwardArrow = forwardArrow;
    this.groupCalendarContent = groupCalendarContent;
    this.groupHoliday = groupHoliday;
    this.imgBackwardArrow = imgBackwardArrow;
    this.imgBg = imgBg;
    this.imgBgBottom = imgBgBottom;
    this.imgDay = imgDay;
    this.imgDayInfo = imgDayInfo;
    this.imgForwardArrow = imgForwardArrow;
    this.imgNight = imgNight;
    this.imgQuote = imgQuote;
    this.imgWeather = imgWeather;
    this.imgWeatherTop = imgWeatherTop;
    // The two nested binding objects are stored as they come from bind. Their inner views are not
    // copied into fields of this class.
    this.inLayMosqueDis = inLayMosqueDis;
    this.inLayPrayer = inLayPrayer;
    this.linHumidity = linHumidity;
    this.linSeaTidePlaces = linSeaTidePlaces;
    this.linTemp = linTemp;
    this.llDayStateInfo = llDayStateInfo;
    this.llKuwaitLogo = llKuwaitLogo;
    this.llMarineForecast = llMarineForecast;
    this.llNearestMosque = llNearestMosque;
    this.llNightStateInfo = llNightStateInfo;
    this.llWeatherCondition = llWeatherCondition;
    this.llWeatherInfoDiscp = llWeatherInfoDiscp;
    this.mNestedScrollView = mNestedScrollView;
    this.recDay = recDay;
    this.recDaySticky = recDaySticky;
    this.recSeaTide = recSeaTide;
    this.relPrayerTimes = relPrayerTimes;
    this.relWeatherInfoDiscp = relWeatherInfoDiscp;
    this.relativeBottom = relativeBottom;
    this.relativeSticky = relativeSticky;
    this.relativeTop = relativeTop;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutCalendarContent = shimmerLayoutCalendarContent;
    this.shimmerLayoutMarineForecast = shimmerLayoutMarineForecast;
    this.shimmerLayoutNearestMosque = shimmerLayoutNearestMosque;
    this.shimmerLayoutPrayerTimes = shimmerLayoutPrayerTimes;
    this.shimmerLayoutSeaCondition = shimmerLayoutSeaCondition;
    this.shimmerLayoutSeaTide = shimmerLayoutSeaTide;
    this.shimmerLayoutWeather = shimmerLayoutWeather;
    this.stickySpacer = stickySpacer;
    this.tvAlojeiriTitle = tvAlojeiriTitle;
    this.tvDay = tvDay;
    this.tvDayHeight = tvDayHeight;
    this.tvDayInfo = tvDayInfo;
    this.tvDayState = tvDayState;
    this.tvFullCaln = tvFullCaln;
    this.tvHappenDayTitile = tvHappenDayTitile;
    this.tvHolidayDate = tvHolidayDate;
    this.tvHolidayName = tvHolidayName;
    this.tvHumidity = tvHumidity;
    this.tvHumidityPercentage = tvHumidityPercentage;
    this.tvMarineInfo = tvMarineInfo;
    this.tvNight = tvNight;
    this.tvNightHeight = tvNightHeight;
    this.tvNightState = tvNightState;
    this.tvOjeiriat = tvOjeiriat;
    this.tvQuote = tvQuote;
    this.tvSeaCondiLable = tvSeaCondiLable;
    this.tvSeaCondition = tvSeaCondition;
    this.tvSeaTide = tvSeaTide;
    this.tvSeaTidePlace1 = tvSeaTidePlace1;
    this.tvSeaTidePlace2 = tvSeaTidePlace2;
    this.tvSeeAllDay = tvSeeAllDay;
    this.tvState = tvState;
    this.tvTemp = tvTemp;
    this.tvUpcomingTitle = tvUpcomingTitle;
    this.tvWeather = tvWeather;
    this.tvWeatherDayDec = tvWeatherDayDec;
    this.tvWeatherNightDec = tvWeatherNightDec;
    this.tvWeatherTemperature = tvWeatherTemperature;
    this.tvWeekDay = tvWeekDay;
    this.txtGregorianDate = txtGregorianDate;
    this.txtHijriFullDate = txtHijriFullDate;
    this.txtWeatherCondition = txtWeatherCondition;
    this.txtWeatherLbl = txtWeatherLbl;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLineFull = viewLineFull;
    this.viewLineFullSticky = viewLineFullSticky;
    this.viewLineVertical = viewLineVertical;
    this.viewSeaTidePlace1 = viewSeaTidePlace1;
    this.viewSeaTidePlace2 = viewSeaTidePlace2;
  }

  /**
   * Returns the same FrameLayout that bind received, cast to that type. It is the view a host
   * attaches or returns as its content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater ignores
   * the root element's layout_ attributes, so the returned root has no parent-specific layout
   * params until it is added somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The result of bind is returned in both
   * cases, so the caller always gets the binding rather than the parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent's type without adding the view. Attaching, when asked, happens on the next line
    // instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run only after any attach, so the view tree searched by bind is the same one that is
    // now inside parent.
    return bind(root);
  }

  /**
   * Can be called on a root inflated elsewhere, as long as it is a FrameLayout containing every
   * required id. Otherwise it throws either the NullPointerException below or a ClassCastException
   * at the cast in the constructor call.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code after the block. A full sequence of successful lookups returns from inside the
    // block.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed and the error message can name it.
      id = R.id.card_img_condtion;
      // findChildViewById is generic and returns the type the variable expects. If a view with
      // this id exists but is not a CardView, the assignment throws ClassCastException rather than
      // returning null.
      CardView cardImgCondtion = ViewBindings.findChildViewById(rootView, id);
      if (cardImgCondtion == null) {
        break missingId;
      }

      id = R.id.card_img_holiday;
      CardView cardImgHoliday = ViewBindings.findChildViewById(rootView, id);
      if (cardImgHoliday == null) {
        break missingId;
      }

      // Like every step below, a null result ends the block at once. Later ids are never checked,
      // so only the first missing id in this order is reported.
      id = R.id.conLayoutMainHome;
      RelativeLayout conLayoutMainHome = ViewBindings.findChildViewById(rootView, id);
      if (conLayoutMainHome == null) {
        break missingId;
      }

      id = R.id.conlayCondi;
      ConstraintLayout conlayCondi = ViewBindings.findChildViewById(rootView, id);
      if (conlayCondi == null) {
        break missingId;
      }

      id = R.id.conlay_day_info;
      ConstraintLayout conlayDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (conlayDayInfo == null) {
        break missingId;
      }

      id = R.id.conlay_quote;
      ConstraintLayout conlayQuote = ViewBindings.findChildViewById(rootView, id);
      if (conlayQuote == null) {
        break missingId;
      }

      // With ids checked in this order, if both conlayUpcomHoliday and constDayDetails were
      // missing, the message would name conlayUpcomHoliday.
      id = R.id.conlayUpcomHoliday;
      ConstraintLayout conlayUpcomHoliday = ViewBindings.findChildViewById(rootView, id);
      if (conlayUpcomHoliday == null) {
        break missingId;
      }

      id = R.id.constDayDetails;
      ConstraintLayout constDayDetails = ViewBindings.findChildViewById(rootView, id);
      if (constDayDetails == null) {
        break missingId;
      }

      id = R.id.constraintFullCalendar;
      ConstraintLayout constraintFullCalendar = ViewBindings.findChildViewById(rootView, id);
      if (constraintFullCalendar == null) {
        break missingId;
      }

      id = R.id.constraintSeaTide;
      ConstraintLayout constraintSeaTide = ViewBindings.findChildViewById(rootView, id);
      if (constraintSeaTide == null) {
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

      id = R.id.constraintWeatherInfo;
      ConstraintLayout constraintWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintWeatherInfo == null) {
        break missingId;
      }

      id = R.id.contentMain;
      ConstraintLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.forwardArrow;
      AppCompatImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      id = R.id.groupCalendarContent;
      // A Group is looked up like any other view. It must exist under the root with this id or
      // bind fails.
      Group groupCalendarContent = ViewBindings.findChildViewById(rootView, id);
      if (groupCalendarContent == null) {
        break missingId;
      }

      id = R.id.groupHoliday;
      Group groupHoliday = ViewBindings.findChildViewById(rootView, id);
      if (groupHoliday == null) {
        break missingId;
      }

      id = R.id.img_backwardArrow;
      AppCompatImageView imgBackwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackwardArrow == null) {
        break missingId;
      }

      id = R.id.imgBg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgBgBottom;
      AppCompatImageView imgBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBgBottom == null) {
        break missingId;
      }

      id = R.id.img_day;
      AppCompatImageView imgDay = ViewBindings.findChildViewById(rootView, id);
      if (imgDay == null) {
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

      id = R.id.img_night;
      AppCompatImageView imgNight = ViewBindings.findChildViewById(rootView, id);
      if (imgNight == null) {
        break missingId;
      }

      id = R.id.img_quote;
      AppCompatImageView imgQuote = ViewBindings.findChildViewById(rootView, id);
      if (imgQuote == null) {
        break missingId;
      }

      id = R.id.img_weather;
      AppCompatImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.img_weatherTop;
      AppCompatImageView imgWeatherTop = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherTop == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, since only its id is known here, and
      // is then passed to its own binding class.
      id = R.id.inLayMosqueDis;
      View inLayMosqueDis = ViewBindings.findChildViewById(rootView, id);
      if (inLayMosqueDis == null) {
        break missingId;
      }
      // The nested binding is built right away, before any later lookups. If
      // LayoutMosqueDistanceBinding.bind throws, the exception leaves this method and the
      // remaining ids are not checked.
      LayoutMosqueDistanceBinding binding_inLayMosqueDis = LayoutMosqueDistanceBinding.bind(inLayMosqueDis);

      id = R.id.inLayPrayer;
      View inLayPrayer = ViewBindings.findChildViewById(rootView, id);
      if (inLayPrayer == null) {
        break missingId;
      }
      // Built the same way as the mosque-distance binding. Its result is what is stored in the
      // inLayPrayer field.
      LayoutPrayerTimeBinding binding_inLayPrayer = LayoutPrayerTimeBinding.bind(inLayPrayer);

      id = R.id.linHumidity;
      LinearLayout linHumidity = ViewBindings.findChildViewById(rootView, id);
      if (linHumidity == null) {
        break missingId;
      }

      id = R.id.linSeaTidePlaces;
      LinearLayout linSeaTidePlaces = ViewBindings.findChildViewById(rootView, id);
      if (linSeaTidePlaces == null) {
        break missingId;
      }

      id = R.id.linTemp;
      LinearLayout linTemp = ViewBindings.findChildViewById(rootView, id);
      if (linTemp == null) {
        break missingId;
      }

      id = R.id.ll_day_state_info;
      LinearLayout llDayStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDayStateInfo == null) {
        break missingId;
      }

      id = R.id.llKuwaitLogo;
      LinearLayout llKuwaitLogo = ViewBindings.findChildViewById(rootView, id);
      if (llKuwaitLogo == null) {
        break missingId;
      }

      id = R.id.ll_marine_forecast;
      LinearLayout llMarineForecast = ViewBindings.findChildViewById(rootView, id);
      if (llMarineForecast == null) {
        break missingId;
      }

      id = R.id.llNearestMosque;
      LinearLayout llNearestMosque = ViewBindings.findChildViewById(rootView, id);
      if (llNearestMosque == null) {
        break missingId;
      }

      id = R.id.ll_night_state_info;
      LinearLayout llNightStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNightStateInfo == null) {
        break missingId;
      }

      id = R.id.llWeatherCondition;
      LinearLayout llWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherCondition == null) {
        break missingId;
      }

      id = R.id.llWeatherInfoDiscp;
      LinearLayout llWeatherInfoDiscp = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherInfoDiscp == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.rec_day;
      RecyclerView recDay = ViewBindings.findChildViewById(rootView, id);
      if (recDay == null) {
        break missingId;
      }

      id = R.id.rec_daySticky;
      RecyclerView recDaySticky = ViewBindings.findChildViewById(rootView, id);
      if (recDaySticky == null) {
        break missingId;
      }

      id = R.id.recSeaTide;
      // The variable is typed ViewPager2, so a different view type at this id throws
      // ClassCastException here.
      ViewPager2 recSeaTide = ViewBindings.findChildViewById(rootView, id);
      if (recSeaTide == null) {
        break missingId;
      }

      id = R.id.relPrayerTimes;
      RelativeLayout relPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (relPrayerTimes == null) {
        break missingId;
      }

      id = R.id.relWeatherInfoDiscp;
      RelativeLayout relWeatherInfoDiscp = ViewBindings.findChildViewById(rootView, id);
      if (relWeatherInfoDiscp == null) {
        break missingId;
      }

      id = R.id.relativeBottom;
      RelativeLayout relativeBottom = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottom == null) {
        break missingId;
      }

      id = R.id.relativeSticky;
      RelativeLayout relativeSticky = ViewBindings.findChildViewById(rootView, id);
      if (relativeSticky == null) {
        break missingId;
      }

      id = R.id.relativeTop;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The first of the shimmer containers. Each is a required lookup with its own id, checked
      // one after another.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutCalendarContent;
      ShimmerFrameLayout shimmerLayoutCalendarContent = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutCalendarContent == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutMarineForecast;
      ShimmerFrameLayout shimmerLayoutMarineForecast = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutMarineForecast == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutNearestMosque;
      ShimmerFrameLayout shimmerLayoutNearestMosque = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutNearestMosque == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutPrayerTimes;
      ShimmerFrameLayout shimmerLayoutPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutPrayerTimes == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutSeaCondition;
      ShimmerFrameLayout shimmerLayoutSeaCondition = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutSeaCondition == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutSeaTide;
      ShimmerFrameLayout shimmerLayoutSeaTide = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutSeaTide == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutWeather;
      ShimmerFrameLayout shimmerLayoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutWeather == null) {
        break missingId;
      }

      id = R.id.stickySpacer;
      View stickySpacer = ViewBindings.findChildViewById(rootView, id);
      if (stickySpacer == null) {
        break missingId;
      }

      id = R.id.tv_alojeiri_title;
      AppCompatTextView tvAlojeiriTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlojeiriTitle == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayHeight;
      AppCompatTextView tvDayHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDayHeight == null) {
        break missingId;
      }

      id = R.id.tv_dayInfo;
      AppCompatTextView tvDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInfo == null) {
        break missingId;
      }

      id = R.id.tvDayState;
      AppCompatTextView tvDayState = ViewBindings.findChildViewById(rootView, id);
      if (tvDayState == null) {
        break missingId;
      }

      id = R.id.tv_full_caln;
      AppCompatTextView tvFullCaln = ViewBindings.findChildViewById(rootView, id);
      if (tvFullCaln == null) {
        break missingId;
      }

      id = R.id.tv_happenDay_titile;
      AppCompatTextView tvHappenDayTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenDayTitile == null) {
        break missingId;
      }

      id = R.id.tv_holidayDate;
      AppCompatTextView tvHolidayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDate == null) {
        break missingId;
      }

      id = R.id.tv_holidayName;
      AppCompatTextView tvHolidayName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayName == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      AppCompatTextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_humidity_percentage;
      AppCompatTextView tvHumidityPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityPercentage == null) {
        break missingId;
      }

      id = R.id.tv_marine_info;
      AppCompatTextView tvMarineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMarineInfo == null) {
        break missingId;
      }

      id = R.id.tv_night;
      AppCompatTextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tvNightHeight;
      AppCompatTextView tvNightHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNightHeight == null) {
        break missingId;
      }

      id = R.id.tvNightState;
      AppCompatTextView tvNightState = ViewBindings.findChildViewById(rootView, id);
      if (tvNightState == null) {
        break missingId;
      }

      id = R.id.tv_ojeiriat;
      AppCompatTextView tvOjeiriat = ViewBindings.findChildViewById(rootView, id);
      if (tvOjeiriat == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      AppCompatTextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tvSeaCondiLable;
      AppCompatTextView tvSeaCondiLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSeaCondiLable == null) {
        break missingId;
      }

      id = R.id.tvSeaCondition;
      AppCompatTextView tvSeaCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvSeaCondition == null) {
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

      id = R.id.tv_seeAll_day;
      AppCompatTextView tvSeeAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllDay == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_upcoming_title;
      AppCompatTextView tvUpcomingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weatherDayDec;
      AppCompatTextView tvWeatherDayDec = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDayDec == null) {
        break missingId;
      }

      id = R.id.tv_weatherNightDec;
      AppCompatTextView tvWeatherNightDec = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherNightDec == null) {
        break missingId;
      }

      id = R.id.tvWeatherTemperature;
      AppCompatTextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      AppCompatTextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.txtGregorianDate;
      AppCompatTextView txtGregorianDate = ViewBindings.findChildViewById(rootView, id);
      if (txtGregorianDate == null) {
        break missingId;
      }

      id = R.id.txtHijriFullDate;
      AppCompatTextView txtHijriFullDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHijriFullDate == null) {
        break missingId;
      }

      id = R.id.txtWeatherCondition;
      AppCompatTextView txtWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherCondition == null) {
        break missingId;
      }

      id = R.id.txtWeatherLbl;
      AppCompatTextView txtWeatherLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherLbl == null) {
        break missingId;
      }

      // Bare View lookups accept any view type, so these only fail when the id is entirely
      // missing.
      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLineFull;
      View viewLineFull = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFull == null) {
        break missingId;
      }

      id = R.id.viewLineFullSticky;
      View viewLineFullSticky = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFullSticky == null) {
        break missingId;
      }

      id = R.id.viewLineVertical;
      View viewLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewLineVertical == null) {
        break missingId;
      }

      id = R.id.viewSeaTidePlace1;
      View viewSeaTidePlace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeaTidePlace1 == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view was found, so the constructor
      // call below runs with no null arguments.
      id = R.id.viewSeaTidePlace2;
      View viewSeaTidePlace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeaTidePlace2 == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, after all lookups. A wrong root type is therefore
      // found only once every child has been located.
      return new FragmentHomeBinding((FrameLayout) rootView, cardImgCondtion, cardImgHoliday,
          conLayoutMainHome, conlayCondi, conlayDayInfo, conlayQuote, conlayUpcomHoliday,
          constDayDetails, constraintFullCalendar, constraintSeaTide, constraintSeaTidePlace1,
          constraintSeaTidePlace2, constraintWeatherInfo, contentMain, dotsIndicator, forwardArrow,
          groupCalendarContent, groupHoliday, imgBackwardArrow, imgBg, imgBgBottom, imgDay,
          imgDayInfo, imgForwardArrow, imgNight, imgQuote, imgWeather, imgWeatherTop,
          binding_inLayMosqueDis, binding_inLayPrayer, linHumidity, linSeaTidePlaces, linTemp,
          llDayStateInfo, llKuwaitLogo, llMarineForecast, llNearestMosque, llNightStateInfo,
          llWeatherCondition, llWeatherInfoDiscp, mNestedScrollView, recDay, recDaySticky,
          recSeaTide, relPrayerTimes, relWeatherInfoDiscp, relativeBottom, relativeSticky,
          relativeTop, shimmerLayout, shimmerLayoutCalendarContent, shimmerLayoutMarineForecast,
          shimmerLayoutNearestMosque, shimmerLayoutPrayerTimes, shimmerLayoutSeaCondition,
          shimmerLayoutSeaTide, shimmerLayoutWeather, stickySpacer, tvAlojeiriTitle, tvDay,
          tvDayHeight, tvDayInfo, tvDayState, tvFullCaln, tvHappenDayTitile, tvHolidayDate,
          tvHolidayName, tvHumidity, tvHumidityPercentage, tvMarineInfo, tvNight, tvNightHeight,
          tvNightState, tvOjeiriat, tvQuote, tvSeaCondiLable, tvSeaCondition, tvSeaTide,
          tvSeaTidePlace1, tvSeaTidePlace2, tvSeeAllDay, tvState, tvTemp, tvUpcomingTitle, tvWeather,
          tvWeatherDayDec, tvWeatherNightDec, tvWeatherTemperature, tvWeekDay, txtGregorianDate,
          txtHijriFullDate, txtWeatherCondition, txtWeatherLbl, viewLine1, viewLine2, viewLineFull,
          viewLineFullSticky, viewLineVertical, viewSeaTidePlace1, viewSeaTidePlace2);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a readable name; for example, if img_day were missing, the message would end with the
    // app package followed by :id/img_day.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, instead of
    // returning a binding with a null field that would fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
