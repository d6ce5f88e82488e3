package com.pelrovex.gpsspeedo;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static final int preloaded_fonts = 0x7f030003;

    private array() {}
  }

  public static final class color {
    public static final int bench_colour = 0x7f060021;

    public static final int black = 0x7f060022;

    public static final int dark_grey = 0x7f06003a;

    public static final int deadlift_colour = 0x7f06003b;

    public static final int green = 0x7f06006a;

    public static final int grey = 0x7f06006b;

    public static final int light_grey = 0x7f06006e;

    public static final int orange = 0x7f0602e0;

    public static final int primary_dark = 0x7f0602e1;

    public static final int purple_200 = 0x7f0602ea;

    public static final int purple_500 = 0x7f0602eb;

    public static final int purple_700 = 0x7f0602ec;

    public static final int red = 0x7f0602ed;

    public static final int seek_bar_notch_text_color = 0x7f0602f4;

    public static final int spicy_red = 0x7f0602f5;

    public static final int squat_colour = 0x7f0602f6;

    public static final int teal_200 = 0x7f0602fd;

    public static final int teal_700 = 0x7f0602fe;

    public static final int white = 0x7f060301;

    public static final int yellow = 0x7f060302;

    private color() {}
  }

  public static final class dimen {
    public static final int line_text_size = 0x7f07009d;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_baseline_more_vert_24 = 0x7f08009d;

    public static final int ic_baseline_speed_24 = 0x7f08009e;

    public static final int ic_launcher_background = 0x7f0800a2;

    public static final int ic_launcher_foreground = 0x7f0800a3;

    public static final int seekbar_progress_drawable = 0x7f0800f3;

    public static final int seekbar_progress_with_lines = 0x7f0800f4;

    public static final int seekbar_thumb = 0x7f0800f5;

    public static final int vertical_lines = 0x7f0800f9;

    private drawable() {}
  }

  public static final class font {
    public static final int roboto = 0x7f090000;

    private font() {}
  }

  public static final class id {
    public static final int button_measure_switch = 0x7f0a0065;

    public static final int card_container = 0x7f0a0069;

    public static final int confirmation_button = 0x7f0a007f;

    public static final int confirmation_card = 0x7f0a0080;

    public static final int container = 0x7f0a0082;

    public static final int option1 = 0x7f0a014d;

    public static final int option2 = 0x7f0a014e;

    public static final int option3 = 0x7f0a014f;

    public static final int outline_card = 0x7f0a0151;

    public static final int scroll_view = 0x7f0a0178;

    public static final int seek_bar = 0x7f0a0192;

    public static final int speedTextViewKmh = 0x7f0a01a7;

    public static final int speedTextViewMph = 0x7f0a01a8;

    public static final int spinnerIcon = 0x7f0a01a9;

    public static final int textView1 = 0x7f0a01d4;

    public static final int textView2 = 0x7f0a01d5;

    public static final int toggleButton = 0x7f0a01e4;

    public static final int vertical_lines_view = 0x7f0a01f5;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0d001c;

    private layout() {}
  }

  public static final class menu {
    public static final int popup_menu = 0x7f0f0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_round = 0x7f100001;

    private mipmap() {}
  }

  public static final class raw {
    public static final int third_party_license_metadata = 0x7f120001;

    public static final int third_party_licenses = 0x7f120002;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f13001c;

    private string() {}
  }

  public static final class style {
    public static final int CustomTheme = 0x7f14011c;

    public static final int Theme_GPSSpeedo = 0x7f14021f;

    public static final int Theme_licenses_theme = 0x7f14026a;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    private xml() {}
  }
}
