package com.obrinex.launchscreen;

public final class R {
  private R() {}

  public static final class attr {
    public static final int backgroundColor=0x7f030046;
    public static final int circleProgressBarStyle=0x7f0300bb;
    public static final int progressColor=0x7f0302f4;
    public static final int progressStartDegree=0x7f0302f5;
    public static final int progressStrokeWidth=0x7f0302f6;
    public static final int progressTimerStyle=0x7f0302f7;
    public static final int textColor=0x7f0303b6;
    public static final int widthOfTimerLine=0x7f03041b;

    private attr() {}
  }
  public static final class drawable {
    public static final int close_btn=0x7f07006a;
    public static final int progress_bar=0x7f0700ce;
    public static final int round=0x7f0700d4;
    public static final int rounded_button=0x7f0700d5;

    private drawable() {}
  }
  public static final class font {
    public static final int sf_pro_display_regular=0x7f080000;

    private font() {}
  }
  public static final class id {
    public static final int activity_player=0x7f090057;
    public static final int background_layout=0x7f09006f;
    public static final int circularProgressbar=0x7f0900ad;
    public static final int close=0x7f0900b2;
    public static final int cr=0x7f0900c5;
    public static final int mywebview=0x7f090199;
    public static final int progressbar=0x7f0901cc;
    public static final int textView=0x7f090249;

    private id() {}
  }
  public static final class layout {
    public static final int default_launchscreen=0x7f0c0023;
    public static final int progress_timer=0x7f0c0089;
    public static final int second_ssd_activity=0x7f0c008a;
    public static final int webview_launchscreen=0x7f0c009f;

    private layout() {}
  }
  public static final class raw {
    public static final int splash=0x7f110004;

    private raw() {}
  }
  public static final class string {
    public static final int app_name=0x7f120026;
    public static final int progress_timer_description=0x7f1200ae;

    private string() {}
  }
  public static final class style {
    public static final int Widget_CircularProgressBar=0x7f130260;
    public static final int Widget_ProgressTimer=0x7f1302e5;

    private style() {}
  }
  public static final class styleable {
    public static final int CircularProgressBar_progressColor=0;
    public static final int CircularProgressBar_progressStartDegree=1;
    public static final int CircularProgressBar_progressStrokeWidth=2;
    public static final int ProgressTimer_android_max=1;
    public static final int ProgressTimer_android_progress=2;
    public static final int ProgressTimer_android_text=3;
    public static final int ProgressTimer_android_textSize=0;
    public static final int ProgressTimer_backgroundColor=4;
    public static final int ProgressTimer_progressColor=5;
    public static final int ProgressTimer_textColor=6;
    public static final int ProgressTimer_widthOfTimerLine=7;
    public static final int[] CircularProgressBar = {
      0x7f0302f4, 0x7f0302f5, 0x7f0302f6
    };
    public static final int[] ProgressTimer = {
      0x01010095, 0x01010136, 0x01010137, 0x0101014f,
      0x7f030046, 0x7f0302f4, 0x7f0303b6, 0x7f03041b
    };

    private styleable() {}
  }
}
