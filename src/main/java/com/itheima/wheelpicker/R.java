package com.itheima.wheelpicker;

public final class R {

  private R() {
  }

  public static final class array {
    public static final int WheelArrayDefault = 0x7f030000;
    public static final int WheelArrayWeek = 0x7f030001;

    private array() {
    }
  }

  public static final class attr {
    public static final int wheel_atmospheric = 0x7f0404bf;
    public static final int wheel_curtain = 0x7f0404c0;
    public static final int wheel_curtain_color = 0x7f0404c1;
    public static final int wheel_curved = 0x7f0404c2;
    public static final int wheel_cyclic = 0x7f0404c3;
    public static final int wheel_data = 0x7f0404c4;
    public static final int wheel_indicator = 0x7f0404c5;
    public static final int wheel_indicator_color = 0x7f0404c6;
    public static final int wheel_indicator_size = 0x7f0404c7;
    public static final int wheel_item_align = 0x7f0404c8;
    public static final int wheel_item_space = 0x7f0404c9;
    public static final int wheel_item_text_color = 0x7f0404ca;
    public static final int wheel_item_text_size = 0x7f0404cb;
    public static final int wheel_maximum_width_text = 0x7f0404cc;
    public static final int wheel_maximum_width_text_position = 0x7f0404cd;
    public static final int wheel_same_width = 0x7f0404ce;
    public static final int wheel_selected_item_position = 0x7f0404cf;
    public static final int wheel_selected_item_text_color = 0x7f0404d0;
    public static final int wheel_visible_item_count = 0x7f0404d1;

    private attr() {
    }
  }

  public static final class dimen {
    public static final int WheelIndicatorSize = 0x7f070000;
    public static final int WheelItemSpace = 0x7f070001;
    public static final int WheelItemTextSize = 0x7f070002;
    public static final int WheelMargins = 0x7f070003;

    private dimen() {
    }
  }

  public static final class id {
    public static final int center = 0x7f0900c8;
    public static final int left = 0x7f0902db;
    public static final int right = 0x7f090451;
    public static final int wheel_date_picker_day = 0x7f090639;
    public static final int wheel_date_picker_day_tv = 0x7f09063a;
    public static final int wheel_date_picker_month = 0x7f09063b;
    public static final int wheel_date_picker_month_tv = 0x7f09063c;
    public static final int wheel_date_picker_year = 0x7f09063d;
    public static final int wheel_date_picker_year_tv = 0x7f09063e;

    private id() {
    }
  }

  public static final class layout {
    public static final int view_wheel_date_picker = 0x7f0c01e4;

    private layout() {
    }
  }

  public static final class string {
    public static final int Day = 0x7f100000;
    public static final int Month = 0x7f100001;
    public static final int Year = 0x7f100002;

    private string() {
    }
  }

  public static final class styleable {
    public static final int WheelPicker_wheel_atmospheric = 0x00000000;
    public static final int WheelPicker_wheel_curtain = 0x00000001;
    public static final int WheelPicker_wheel_curtain_color = 0x00000002;
    public static final int WheelPicker_wheel_curved = 0x00000003;
    public static final int WheelPicker_wheel_cyclic = 0x00000004;
    public static final int WheelPicker_wheel_data = 0x00000005;
    public static final int WheelPicker_wheel_indicator = 0x00000006;
    public static final int WheelPicker_wheel_indicator_color = 0x00000007;
    public static final int WheelPicker_wheel_indicator_size = 0x00000008;
    public static final int WheelPicker_wheel_item_align = 0x00000009;
    public static final int WheelPicker_wheel_item_space = 0x0000000a;
    public static final int WheelPicker_wheel_item_text_color = 0x0000000b;
    public static final int WheelPicker_wheel_item_text_size = 0x0000000c;
    public static final int WheelPicker_wheel_maximum_width_text = 0x0000000d;
    public static final int WheelPicker_wheel_maximum_width_text_position = 0x0000000e;
    public static final int WheelPicker_wheel_same_width = 0x0000000f;
    public static final int WheelPicker_wheel_selected_item_position = 0x00000010;
    public static final int WheelPicker_wheel_selected_item_text_color = 0x00000011;
    public static final int WheelPicker_wheel_visible_item_count = 0x00000012;
    public static final int[] WheelPicker = {
      0x7f0404bf, 0x7f0404c0, 0x7f0404c1, 0x7f0404c2,
      0x7f0404c3, 0x7f0404c4, 0x7f0404c5, 0x7f0404c6,
      0x7f0404c7, 0x7f0404c8, 0x7f0404c9, 0x7f0404ca,
      0x7f0404cb, 0x7f0404cc, 0x7f0404cd, 0x7f0404ce,
      0x7f0404cf, 0x7f0404d0, 0x7f0404d1
    };

    private styleable() {
    }
  }
}
