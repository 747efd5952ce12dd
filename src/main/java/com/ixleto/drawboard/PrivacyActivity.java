/*
 * Builds a static privacy-policy screen entirely in onCreate. A layout supplies the title bar, the
 * back control, the container and two opening text views. Several dozen further TextViews are then
 * created in code and stacked vertically inside a RelativeLayout. Each new view is placed below
 * the previous one through its id, and the running variable lastView carries that anchor from one
 * block to the next. At the end, the one view that holds a web address is found again by id and
 * turned into a tappable link.
 */
package com.ixleto.drawboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.WindowStyle;

/**
 * Has no behavior beyond building its screen: it reads no intent extras and saves no instance
 * state, so when the activity is recreated, onCreate rebuilds every view from the same literals.
 */
public class PrivacyActivity extends Activity
{
    /**
     * Title text view from the inflated layout; it is assigned and used only inside onCreate.
     */
    private TextView titleView;
    /**
     * Back control from the layout; apart from the link view at the bottom, its click listener is
     * the only interactive element this class sets up.
     */
    private ImageView backButton;
    /**
     * Runs the whole setup in one pass: window settings first, then the content, then lookups and
     * the generated views. Every step that touches the view tree must follow setContentView,
     * because findViewById searches only the content installed there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, since the platform throws if a
        // window feature is requested after content has been added, so this call cannot move below
        // the content call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing the same constant as value and mask turns FLAG_KEEP_SCREEN_ON on without
        // altering any other window flag; the screen stays awake only while this window is
        // visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setContentView takes this integer as a layout resource id; that layout must contain the
        // views looked up below (title, back, layout, line1 and line2).
        setContentView(2131296288);
        WindowStyle.apply(this, 2130968674);
        // These ids must exist in the layout set by setContentView. If one is missing,
        // findViewById returns null and the following call throws.
        titleView = (TextView) findViewById(R.id.title);
        // The title is set in code, so it replaces whatever text the layout gives this view.
        titleView.setText("隐私政策");
        backButton = (ImageView) findViewById(R.id.back);
        // Anonymous listener whose only action is finish(), which ends this activity; there is no
        // state to save, so nothing is lost when it closes.
        backButton.setOnClickListener(new View.OnClickListener()
                                          {
                                              @Override
                                              public void onClick(View view)
                                              {
                                                  finish();
                                              }
                                          }
        );
        // Parent for every TextView created below. The cast requires the view with this id to be a
        // RelativeLayout, and BELOW rules resolve only against siblings, so line2 and all
        // generated views must be direct children of this container.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout);
        // Reused for the two text views that already exist in the layout; only their text and
        // typeface change here, and their position comes from the layout itself.
        TextView lineView;
//--------
        lineView = (TextView) findViewById(R.id.line1);
        // defaultFromStyle(BOLD) gives the default font family in bold; the same call marks the
        // section headings further down.
        lineView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        lineView.setText("引言");
        lineView = (TextView) findViewById(R.id.line2);
        // The leading spaces inside the string are the only first-line indent; TextView does no
        // paragraph indentation of its own, so removing them makes the paragraph start flush left.
        lineView.setText("        星河数码工作室，以下简称“星河数码”，本公司非常重视用户的隐私。您在使用我们的服务时，我们可能会收集和使用某些必要的相关信息，来保证服务的正常实用。我们希望通过本《隐私政策》向您说明，在使用我们的服务时，我们如何收集、使用、储存和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式。本《隐私政策》与您所使用的星河数码产品息息相关，希望您仔细阅读，在需要时，按照本《隐私政策》的指引，作出您认为适当的选择。本《隐私政策》中涉及的相关技术词汇，我们尽量以简明扼要的表述，并提供进一步说明，以便您的理解。");
//--------
        TextView subLine = new TextView(this);
        // A view needs an id before it can serve as a BELOW anchor; the next block reads this
        // value back through getId().
        subLine.setId(2131165350);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are raw pixels, so this 10-pixel gap above each paragraph stays the
        // same size on every screen density.
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.line2);
        // The params must be set before addView; addView without params would give the view the
        // container's default params, and the BELOW rule would be lost.
        subLine.setLayoutParams(layoutParams);
        // Color and size are set on every generated view because a TextView built in code starts
        // from theme defaults, not from the styling of the layout's own lines.
        subLine.setTextColor(getResources().getColor(R.color.black));
        // Unlike the margin, a dip size scales with density: 15 dip is drawn at 15 px on a
        // density-1.0 screen and at 30 px on a density-2.0 screen.
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("        您使用或继续使用我们的服务，即意味着同意我们按照本《隐私政策》收集、使用、储存和分享您的相关信息。");
        layout.addView(subLine);
//--------
        View lastView = subLine;
        // Every block from here repeats one pattern: remember the previous view in lastView,
        // create a TextView, give it its own id, place it BELOW lastView.getId(), style it and add
        // it. Because lastView is reassigned before each new view, a paragraph can be inserted by
        // adding a block at the right point in the sequence.
        subLine = new TextView(this);
        // The BELOW rule resolves through this id, so each generated view needs an id that no
        // other child of this container shares, or the anchor becomes ambiguous.
        subLine.setId(2131165351);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        // lastView was reassigned just above, so this rule always points at the view added
        // immediately before this one.
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("        我们的主要运营公司基本情况如下：星河数码工作室，成立于2017年06月07日，注册地址/常用办公地址：示例省示例市示例路1号，联系邮箱：contact@studio.example。如您想更详细的了解我们的公司、平台，您可通过本政策提供的联系方式与我们联系。");
        // Child order from addView affects only drawing order; on-screen position comes solely
        // from the BELOW rule.
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165352);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // A single space gives the view one line of height; together with its 10-pixel top margin
        // it acts as a blank separator before the next heading.
        subLine.setText(" ");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165353);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Bold type is the only thing that distinguishes a section heading from a body paragraph;
        // size and color match the rest.
        subLine.setText("我们可能收集的信息");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165354);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("      在您使用星河数码旗下产品的网络服务或访问网页时，我们会接收并记录您的浏览器和设备上的信息，包括但不限于您的日志信息、IP地址、地理位置、访问日期和时间、软硬件特征信息等数据，用于鉴别用户身份、记录系统故障和分析系统故障时产生的原因、向您推荐您可能感兴趣的广告/资讯、用户行为分析、广告投放监测、开展内部审计、数据分析和研究等，以促进改善和优化我们的产品、服务。例如：");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165355);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // List markers are part of the text itself; nothing in the view numbers items, so
        // reordering these blocks means editing the letters by hand.
        subLine.setText("（a）独特的识别码：您的移动设备或设备识别码，设备型号、操作系统版本、唯一设备标识符、mac地址等信息；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165356);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("（b）位置信息：当您使用与位置相关的服务时，我们可能会记录您设备所在的位置信息，以便为您提供相关服务。在您使用服务时，我们可能会通过IP地址、GPS、WLAN或基站等途径获取您的地理位置信息；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165357);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("（c）有关设备的信息，例如HTTP标头或其他互联网传输协议信号中包含的信息，浏览器或设备类型和版本、操作系统，用户代理字符串以及有关移动设备上存在或使用“应用”的信息、屏幕分辨率和首选语言。");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165358);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText(" ");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165366);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // This heading gets no bold typeface, so it renders in the same style as body text.
        subLine.setText("APP产品信息");
        layout.addView(subLine);

        //--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165367);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("第三方SDK名称，我们使用了腾讯优量汇和穿山甲，其可能会获取设备IMEI与MAC地址信息，主要目的是提供商业化效果广告投放资源，该合作伙伴已通过信息安全等级保护（三级）。");
        layout.addView(subLine);

        //--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165368);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("为了您更好地了解腾讯优量汇SDK采集的数据类型及用途，以及如何保护您的个人信息，您可访问以下链接来了解腾讯优量汇隐私政策：");
        layout.addView(subLine);
        //--------
        lastView = subLine;
        subLine = new TextView(this);
        // Unlike its neighbors, this view takes its id from R, because the end of onCreate looks
        // it up again by that id; the id must stay unique in the view tree so that findViewById
        // returns this view.
        subLine.setId(R.id.line2017);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Plain text for the moment; the end of onCreate replaces it with a link span, so editing
        // only this string changes nothing on screen.
        subLine.setText("https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html");
        layout.addView(subLine);

        //--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165370);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // The app name is read from string resources, so this sentence follows the resource value
        // and the active locale instead of a fixed literal.
        subLine.setText(getResources().getString(R.string.app_name) + " APP可能涉及到以下的权限：");
        layout.addView(subLine);
        //--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165372);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("访问网络wifi，目的：检查更新或者请求数据服务；");
        layout.addView(subLine);
        //--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165371);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("访问外部存储，目的：对画板所得图片的存储和删除功能；");
        layout.addView(subLine);
        //--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165374);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("访问IMEI或者IMSI，目的：获得手机设备的唯一标识用于统计服务。");
        layout.addView(subLine);
//--------
        lastView = subLine;
        //怎么收集
        subLine = new TextView(this);
        subLine.setId(2131165376);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText(" ");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165377);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        subLine.setText("我们可能如何收集信息");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165378);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("      我们或我们的第三方合作伙伴，可能通过百度统计收集和使用您的信息，并将该等信息储存为日志信息，并用于为您提供更个性化的用户体验和服务。");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165379);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText(" ");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165380);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        subLine.setText("我们可能如何使用信息");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165381);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("      我们可能将在向您提供服务的过程之中所收集的信息用作下列用途：");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165382);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("向您提供服务；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165383);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("帮助我们设计新服务，改善我们现有服务；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165384);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("使我们更加了解您如何接入和使用我们的服务，从而针对性地回应您的个性化需求，例如语言设定、位置设定、个性化的帮助服务和指示，或对您和其他用户作出其他方面的回应；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165385);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("向您提供与您更加相关的广告以替代普遍投放的广告；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165386);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("评估我们服务中的广告和其他促销及推广活动的效果，并加以改善；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165387);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("软件认证或管理软件升级；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165388);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("让您参与有关我们产品和服务的调查；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165389);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // WRAP_CONTENT width is still capped by the parent during measuring, so a paragraph longer
        // than the screen wraps onto several lines instead of running off the edge.
        subLine.setText("为了让您有更好的体验、改善我们的服务或您同意的其他用途，在符合相关法律法规的前提下，我们可能将通过某一项服务所收集的信息，以汇集信息或者个性化的方式，用于我们的其他服务。例如，在您使用我们的一项服务时所收集的信息，可能在另一服务中用于向您提供特定内容，或向您展示与您相关的、非普遍推送的信息。如果我们在相关服务中提供了相应选项，您也可以授权我们将该服务所提供和储存的信息用于我们的其他服务。");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165390);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText(" ");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165391);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        subLine.setText("隐私政策保障");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165392);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("      我们仅在本《隐私政策》所述目的所必需的期间和法律法规要求的时限内保留您的个人信息。除以下情形之外，未经您同意，本公司不会与任何第三方分享您的个人信息：");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165393);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("由于您将设备密码告知他人或与他人共享设备，由此导致的任何个人资料泄露；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165394);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("任何黑客政击、计算机病毒侵入或发作、政府部门管制和其他不可抗力等造成的个人资料泄露、丢失、被盗用或被窜改等；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165395);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("遵守适用的法律法规；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165396);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("遵守法院命令或其他法律程序的规定；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165397);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("遵守相关政府机关的要求；");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165398);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("为遵守适用的法律法规、维护社会公共利益所合理必需的用途。");
        layout.addView(subLine);
//--------
        lastView = subLine;
        subLine = new TextView(this);
        subLine.setId(2131165399);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText(" ");
        layout.addView(subLine);
//--------
        lastView = subLine;
        // This is the only generated view with MATCH_PARENT width. Spanning the container is what
        // lets the RIGHT gravity set below move the text to the right edge; a WRAP_CONTENT view
        // would be exactly as wide as its text and show no alignment.
        subLine = new TextView(this);
        subLine.setId(2131165400);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText("星河数码工作室");
        subLine.setGravity(Gravity.RIGHT);
        layout.addView(subLine);
//--------
        lastView = subLine;
        // Trailing spacer after the right-aligned line, adding space below it at the end of the
        // stack.
        subLine = new TextView(this);
        subLine.setId(2131165401);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, lastView.getId());
        subLine.setLayoutParams(layoutParams);
        subLine.setTextColor(getResources().getColor(R.color.black));
        subLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        subLine.setText(" ");
        layout.addView(subLine);

        // The lookup works only because the view was already added to the container above; if it
        // ran before that addView, the result would be null and the next call would throw.
        TextView linkView = (TextView)findViewById(R.id.line2017) ;
        linkView.setTextColor(Color.RED);
        // Html.fromHtml turns the anchor into a span whose visible text is the same address,
        // replacing the plain string set when the view was created.
        linkView.setText(Html.fromHtml("<a href=\"https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html\">https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html</a>"));
        // Without LinkMovementMethod the span is drawn but taps do nothing; with it, a tap on the
        // span opens the address through a view intent.
        linkView.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
