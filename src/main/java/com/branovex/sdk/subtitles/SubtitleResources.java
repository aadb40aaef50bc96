/*
 * Holds integer resource ids grouped by kind in nested holder classes, plus Styleable arrays of
 * attribute ids, each followed by index fields. The file contains no logic and no state beyond
 * these values. A Styleable index field gives the position of one id within the array whose name
 * it begins with. Many array entries repeat Attr values, so Attr, the arrays and their index
 * fields have to be edited together.
 */
package com.branovex.sdk.subtitles;

/**
 * Final with a private constructor, so the outer class serves only as a namespace for its nested
 * holders.
 */
public final class SubtitleResources {
	private SubtitleResources() {
	}

	/**
	 * Attribute ids, several of which reappear inside the Styleable arrays; alpha's value
	 * 2130968617, for example, is entry 1 of SubtitlesRendererView, SubtitlesStyle and
	 * SubtitlesView alike.
	 */
	public static final class Attr {
		private Attr() {
		}

		/**
		 * These fields, like all others here, are public static but not final, so they are not
		 * compile-time constants. They cannot serve as switch case labels and are read from the
		 * field at run time rather than inlined.
		 */
		public static int attr_7f040028 = 2130968616;
		public static int alpha = 2130968617;
		public static int attr_7f040030 = 2130968624;
		public static int attr_7f04004f = 2130968655;
		public static int colorEdgeDropShadow = 2130968674;
		public static int colorEdgeRaised = 2130968726;
		public static int attr_7f040182 = 2130968962;
		public static int attr_7f0401b5 = 2130969013;
		/**
		 * font, 2130969125, is entry 5 of SubtitlesStyle but entry 7 of SubtitlesView: the same id
		 * sits at different positions in different arrays.
		 */
		public static int font = 2130969125;
		public static int attr_7f040252 = 2130969170;
		public static int fontFamily = 2130969172;
		public static int attr_7f040255 = 2130969173;
		public static int attr_7f040256 = 2130969174;
		public static int attr_7f040257 = 2130969175;
		public static int attr_7f040258 = 2130969176;
		public static int attr_7f040259 = 2130969177;
		public static int attr_7f04025b = 2130969179;
		public static int attr_7f04025d = 2130969181;
		public static int attr_7f04025e = 2130969182;
		public static int attr_7f0402a9 = 2130969257;
		/**
		 * outlineColor, 2130969258, occurs in only one array, SubtitlesView, at index 9.
		 */
		public static int outlineColor = 2130969258;
		public static int attr_7f040300 = 2130969344;
		public static int attr_7f040460 = 2130969696;
		/**
		 * foregroundColor is entry 5 of SubtitlesRendererView, 7 of SubtitlesStyle and 12 of
		 * SubtitlesView.
		 */
		public static int foregroundColor = 2130969697;
		public static int attr_7f040462 = 2130969698;
		public static int attr_7f040493 = 2130969747;
		/**
		 * scaleTextToFit is the sole id of the one-entry ScaleTextToFit array and also sits inside
		 * SubtitlesView.
		 */
		public static int scaleTextToFit = 2130969750;
		public static int attr_7f04049d = 2130969757;
		public static int isSimple = 2130969782;
		public static int italic = 2130969783;
		public static int attr_7f0404b8 = 2130969784;
		public static int underline = 2130969785;
		public static int attr_7f0404ba = 2130969786;
		public static int attr_7f0404e3 = 2130969827;
		public static int shadowColor = 2130969828;
		public static int attr_7f0404e5 = 2130969829;
		public static int attr_7f0404e8 = 2130969832;
		public static int attr_7f04052e = 2130969902;
		public static int attr_7f04052f = 2130969903;
		public static int attr_7f0405b3 = 2130970035;
		/**
		 * typeface, 2130970068, appears in three arrays: index 11 of SubtitlesRendererView, 18 of
		 * SubtitlesStyle and 29 of SubtitlesView.
		 */
		public static int typeface = 2130970068;
		public static int attr_7f0405ea = 2130970090;
		public static int backgroundColor = 2130970091;
		public static int attr_7f0405f1 = 2130970097;
		public static int fontWeight = 2130970098;
		/**
		 * The largest Attr value, 2130970099, is also the last entry of SubtitlesView, which keeps
		 * its ids in ascending order.
		 */
		public static int attr_7f0405f3 = 2130970099;
	}

	/**
	 * Holds one boolean resource id; like every holder here it has a private constructor and no
	 * methods.
	 */
	public static final class Bool {
		private Bool() {
		}

		public static int abc_action_bar_embed_tabs = 2131034117;
	}

	/**
	 * Colour resource ids. Inside SubtitleResources the simple name Color means this nested class
	 * and hides android.graphics.Color, so code added to this file needs the fully qualified
	 * platform name.
	 */
	public static final class Color {
		private Color() {
		}

		/**
		 * Values rise down the list but with gaps, such as 2131099748 followed by 2131099821, so
		 * no id can be derived from its neighbour by adding one.
		 */
		public static int color_7f06005f = 2131099743;
		public static int color_7f060064 = 2131099748;
		public static int color_7f0600ad = 2131099821;
		public static int color_7f0600ae = 2131099822;
		public static int color_7f060325 = 2131100453;
		public static int color_7f060326 = 2131100454;
		public static int color_7f060327 = 2131100455;
		public static int color_7f060341 = 2131100481;
		public static int color_7f060358 = 2131100504;
		public static int color_7f06035f = 2131100511;
		public static int color_7f060360 = 2131100512;
	}

	/**
	 * Dimension resource ids listed in ascending value order; the readable names are not
	 * alphabetical, so find a field by name, not by its place in the list.
	 */
	public static final class Dimen {
		private Dimen() {
		}

		public static int abc_action_bar_content_inset_material = 2131165495;
		public static int abc_action_bar_default_height_material = 2131165496;
		public static int abc_action_bar_default_padding_end_material = 2131165497;
		public static int abc_action_bar_default_padding_start_material = 2131165498;
		public static int abc_action_bar_icon_vertical_padding_material = 2131165499;
		public static int abc_action_bar_overflow_padding_end_material = 2131165500;
		public static int abc_action_bar_overflow_padding_start_material = 2131165501;
		public static int compat_button_inset_horizontal_material = 2131165702;
		public static int compat_button_inset_vertical_material = 2131165703;
		public static int notification_large_icon_height = 2131166724;
		public static int notification_large_icon_width = 2131166725;
		public static int notification_subtext_size = 2131166726;
		public static int dimen_7f070607 = 2131166727;
		public static int notification_big_circle_margin = 2131166731;
		public static int notification_content_margin_start = 2131166732;
		public static int notification_large_icon_circle_padding = 2131166733;
		public static int notification_main_column_padding_top = 2131166734;
		public static int notification_media_narrow_margin = 2131166735;
		public static int notification_right_icon_size = 2131166736;
		public static int dimen_7f070612 = 2131166738;
		public static int notification_top_pad_large_text = 2131166739;
		public static int notification_small_icon_background_padding = 2131166744;
		public static int notification_small_icon_size_as_large = 2131166745;
		public static int dimen_7f07061a = 2131166746;
	}

	/**
	 * Drawable resource ids fall into two runs: 2131230996 to 2131231034 with no gap, then from
	 * 2131231572 with 2131231579 skipped.
	 */
	public static final class Drawable {
		private Drawable() {
		}

		public static int drawable_7f080114 = 2131230996;
		public static int drawable_7f080115 = 2131230997;
		public static int drawable_7f080116 = 2131230998;
		public static int drawable_7f080117 = 2131230999;
		public static int drawable_7f080118 = 2131231000;
		public static int drawable_7f080119 = 2131231001;
		public static int drawable_7f08011a = 2131231002;
		public static int drawable_7f08011b = 2131231003;
		public static int abc_dialog_material_background = 2131231004;
		public static int drawable_7f08011d = 2131231005;
		public static int drawable_7f08011e = 2131231006;
		public static int drawable_7f08011f = 2131231007;
		public static int drawable_7f080120 = 2131231008;
		public static int drawable_7f080121 = 2131231009;
		public static int drawable_7f080122 = 2131231010;
		public static int drawable_7f080123 = 2131231011;
		public static int drawable_7f080124 = 2131231012;
		public static int drawable_7f080125 = 2131231013;
		public static int drawable_7f080126 = 2131231014;
		public static int drawable_7f080127 = 2131231015;
		public static int drawable_7f080128 = 2131231016;
		public static int drawable_7f080129 = 2131231017;
		public static int drawable_7f08012a = 2131231018;
		public static int drawable_7f08012b = 2131231019;
		public static int drawable_7f08012c = 2131231020;
		public static int drawable_7f08012d = 2131231021;
		public static int drawable_7f08012e = 2131231022;
		public static int drawable_7f08012f = 2131231023;
		public static int drawable_7f080130 = 2131231024;
		public static int drawable_7f080131 = 2131231025;
		public static int drawable_7f080132 = 2131231026;
		public static int drawable_7f080133 = 2131231027;
		public static int drawable_7f080134 = 2131231028;
		public static int drawable_7f080135 = 2131231029;
		public static int drawable_7f080136 = 2131231030;
		public static int drawable_7f080137 = 2131231031;
		public static int drawable_7f080138 = 2131231032;
		public static int drawable_7f080139 = 2131231033;
		public static int drawable_7f08013a = 2131231034;
		public static int drawable_7f080354 = 2131231572;
		public static int drawable_7f080355 = 2131231573;
		public static int drawable_7f080356 = 2131231574;
		public static int drawable_7f080357 = 2131231575;
		public static int drawable_7f080358 = 2131231576;
		public static int drawable_7f080359 = 2131231577;
		public static int drawable_7f08035a = 2131231578;
		public static int drawable_7f08035c = 2131231580;
		public static int drawable_7f08035d = 2131231581;
		public static int drawable_7f08035e = 2131231582;
		public static int drawable_7f08035f = 2131231583;
		public static int drawable_7f080360 = 2131231584;
	}

	/**
	 * View ids in ascending order. The 23 fields from 2131427775 to 2131427797 form one unbroken
	 * run, followed directly by background at 2131427798.
	 */
	public static final class Id {
		private Id() {
		}

		public static int id_7f0b003f = 2131427391;
		public static int action_bar = 2131427404;
		public static int action_bar_activity_content = 2131427406;
		public static int action_bar_container = 2131427411;
		public static int action_bar_root = 2131427417;
		public static int id_7f0b005a = 2131427418;
		public static int id_7f0b0072 = 2131427442;
		public static int id_7f0b007d = 2131427453;
		public static int id_7f0b009b = 2131427483;
		public static int id_7f0b00c2 = 2131427522;
		public static int parent = 2131427583;
		public static int id_7f0b01a9 = 2131427753;
		public static int id_7f0b01bf = 2131427775;
		public static int id_7f0b01c0 = 2131427776;
		public static int id_7f0b01c1 = 2131427777;
		public static int id_7f0b01c2 = 2131427778;
		public static int id_7f0b01c3 = 2131427779;
		public static int id_7f0b01c4 = 2131427780;
		public static int id_7f0b01c5 = 2131427781;
		public static int id_7f0b01c6 = 2131427782;
		public static int id_7f0b01c7 = 2131427783;
		public static int id_7f0b01c8 = 2131427784;
		public static int id_7f0b01c9 = 2131427785;
		public static int id_7f0b01ca = 2131427786;
		public static int id_7f0b01cb = 2131427787;
		public static int id_7f0b01cc = 2131427788;
		public static int id_7f0b01cd = 2131427789;
		public static int id_7f0b01ce = 2131427790;
		public static int id_7f0b01cf = 2131427791;
		public static int id_7f0b01d0 = 2131427792;
		public static int id_7f0b01d1 = 2131427793;
		public static int id_7f0b01d2 = 2131427794;
		public static int id_7f0b01d3 = 2131427795;
		public static int id_7f0b01d4 = 2131427796;
		public static int id_7f0b01d5 = 2131427797;
		public static int background = 2131427798;
		public static int id_7f0b01e0 = 2131427808;
		public static int foreground = 2131427814;
		public static int id_7f0b01ed = 2131427821;
		public static int id_7f0b01ee = 2131427822;
		public static int id_7f0b01f2 = 2131427826;
		public static int id_7f0b023d = 2131427901;
		public static int id_7f0b023f = 2131427903;
		public static int id_7f0b024b = 2131427915;
		public static int id_7f0b0254 = 2131427924;
		public static int id_7f0b029c = 2131427996;
		public static int id_7f0b029d = 2131427997;
		public static int id_7f0b02e8 = 2131428072;
		public static int id_7f0b0364 = 2131428196;
		public static int id_7f0b036a = 2131428202;
		public static int id_7f0b036b = 2131428203;
		public static int action_bar_title = 2131428207;
		public static int id_7f0b0374 = 2131428212;
		public static int id_7f0b0375 = 2131428213;
		public static int id_7f0b03ed = 2131428333;
		public static int id_7f0b03f2 = 2131428338;
		public static int title = 2131428416;
		/**
		 * subtitle directly follows title, at 2131428417 against 2131428416.
		 */
		public static int subtitle = 2131428417;
		public static int id_7f0b04dc = 2131428572;
		public static int id_7f0b04f6 = 2131428598;
		public static int id_7f0b050d = 2131428621;
		public static int id_7f0b050e = 2131428622;
		public static int id_7f0b0520 = 2131428640;
		public static int id_7f0b0521 = 2131428641;
		public static int id_7f0b0522 = 2131428642;
		public static int id_7f0b0524 = 2131428644;
		public static int id_7f0b0525 = 2131428645;
		public static int id_7f0b053a = 2131428666;
		public static int id_7f0b053b = 2131428667;
		public static int id_7f0b0542 = 2131428674;
		public static int id_7f0b0543 = 2131428675;
		public static int id_7f0b0571 = 2131428721;
		public static int id_7f0b0590 = 2131428752;
		public static int id_7f0b059a = 2131428762;
	}

	/**
	 * Integer resource ids. Within SubtitleResources the name Integer refers to this class, so
	 * boxed integers in code added to this file must be written as java.lang.Integer.
	 */
	public static final class Integer {
		private Integer() {
		}

		public static int integer_7f0c0008 = 2131492872;
		public static int integer_7f0c0016 = 2131492886;
		public static int integer_7f0c0017 = 2131492887;
		public static int integer_7f0c007c = 2131492988;
	}

	/**
	 * Layout resource ids in ascending order, with a jump from 2131624061 to 2131624243 between
	 * the first two runs.
	 */
	public static final class Layout {
		private Layout() {
		}

		public static int layout_7f0e0078 = 2131624056;
		public static int layout_7f0e0079 = 2131624057;
		public static int layout_7f0e007a = 2131624058;
		public static int layout_7f0e007b = 2131624059;
		public static int layout_7f0e007c = 2131624060;
		public static int layout_7f0e007d = 2131624061;
		public static int layout_7f0e0133 = 2131624243;
		public static int layout_7f0e0134 = 2131624244;
		public static int abc_activity_chooser_view_list_item = 2131624246;
		public static int abc_alert_dialog_button_bar_material = 2131624247;
		public static int abc_alert_dialog_material = 2131624248;
		public static int abc_alert_dialog_title_material = 2131624249;
		public static int abc_dialog_title_material = 2131624250;
		public static int abc_expanded_menu_layout = 2131624251;
		public static int abc_list_menu_item_layout = 2131624252;
		public static int abc_list_menu_item_radio = 2131624253;
		public static int abc_popup_menu_item_layout = 2131624254;
		public static int abc_screen_toolbar = 2131624255;
		public static int abc_toolbar_item_layout = 2131624256;
		public static int custom_dialog = 2131624257;
		public static int layout_7f0e0142 = 2131624258;
	}

	/**
	 * Holds string resource ids, not text. Inside SubtitleResources the simple name String
	 * resolves to this nested class, so any field or method added to the outer class that needs
	 * text has to declare java.lang.String explicitly to compile.
	 */
	public static final class String {
		private String() {
		}

		public static int appbar_scrolling_view_behavior = 2132017270;
		public static int bottom_sheet_behavior = 2132017271;
		public static int character_counter_content_description = 2132017272;
		public static int character_counter_pattern = 2132017273;
		public static int string_7f14007a = 2132017274;
		public static int string_7f14007b = 2132017275;
		public static int string_7f14007c = 2132017276;
		public static int string_7f14007d = 2132017277;
		public static int string_7f14007e = 2132017278;
		public static int string_7f14007f = 2132017279;
		public static int string_7f140080 = 2132017280;
		public static int string_7f140081 = 2132017281;
		public static int string_7f140082 = 2132017282;
		public static int string_7f140083 = 2132017283;
		public static int string_7f140084 = 2132017284;
		public static int string_7f140085 = 2132017285;
		public static int string_7f140086 = 2132017286;
		public static int string_7f140087 = 2132017287;
		public static int string_7f140088 = 2132017288;
		public static int string_7f140089 = 2132017289;
		public static int string_7f14008a = 2132017290;
		public static int string_7f14008b = 2132017291;
		public static int string_7f14008c = 2132017292;
		public static int string_7f14008d = 2132017293;
		public static int string_7f14008e = 2132017294;
		public static int string_7f14008f = 2132017295;
		public static int string_7f140090 = 2132017296;
		public static int string_7f140091 = 2132017297;
		public static int string_7f140092 = 2132017298;
		public static int string_7f140093 = 2132017299;
		public static int string_7f140094 = 2132017300;
		public static int string_7f140095 = 2132017301;
		public static int string_7f140096 = 2132017302;
		public static int string_7f140097 = 2132017303;
		public static int string_7f140098 = 2132017304;
		public static int string_7f140099 = 2132017305;
		public static int string_7f14009a = 2132017306;
		public static int string_7f14009b = 2132017307;
		public static int string_7f14009c = 2132017308;
		public static int string_7f14009d = 2132017309;
		public static int string_7f140178 = 2132017528;
	}

	/**
	 * Style resource ids; ShortCaptionNativePlayerStyle and SubtitleNativePlayerStyle sit next to
	 * each other at 2132082993 and 2132082994.
	 */
	public static final class Style {
		private Style() {
		}

		public static int ShortCaptionNativePlayerStyle = 2132082993;
		public static int SubtitleNativePlayerStyle = 2132082994;
		public static int style_7f150133 = 2132082995;
		public static int style_7f150134 = 2132082996;
		public static int style_7f150135 = 2132082997;
		public static int style_7f150136 = 2132082998;
		public static int style_7f150137 = 2132082999;
		public static int style_7f150138 = 2132083000;
		public static int style_7f1501f6 = 2132083190;
		public static int style_7f1501f7 = 2132083191;
		public static int style_7f1501f8 = 2132083192;
		public static int style_7f1501f9 = 2132083193;
		public static int style_7f1501fa = 2132083194;
		public static int style_7f1501fb = 2132083195;
		public static int style_7f1501fc = 2132083196;
		public static int style_7f1501fd = 2132083197;
		public static int style_7f1501fe = 2132083198;
		public static int style_7f1501ff = 2132083199;
		public static int style_7f15039f = 2132083615;
		public static int TextAppearance_AppCompat_Widget_Switch = 2132083616;
	}

	/**
	 * Each int[] lists attribute ids in ascending order and is followed by index fields numbered 0
	 * to length minus one, named after the array. An index field only makes sense with its own
	 * array: backgroundColor is index 12 in SubtitlesRendererView, 19 in SubtitlesStyle and 30 in
	 * SubtitlesView.
	 */
	public static final class Styleable {
		private Styleable() {
		}

		/**
		 * A one-entry array, so its single index field is 0.
		 */
		public static int[] ScaleTextToFit = {2130969750};
		public static int ScaleTextToFit_scaleTextToFit = 0;
		/**
		 * The first three ids are small values whose index fields carry the android_ prefix, and
		 * the last two carry the attr_ prefix. Entry 4, 2130969348, matches no Attr field.
		 */
		public static int[] ColorItem = {16843173, 16843551, 16844359, 2130968624, 2130969348};
		public static int ColorItem_android_010101a5 = 0;
		public static int ColorItem_android_0101031f = 1;
		public static int ColorItem_android_01010647 = 2;
		/**
		 * Entry 3 is 2130968624, the same value as Attr.attr_7f040030, and the index field reuses
		 * that name after the array name.
		 */
		public static int ColorItem_attr_7f040030 = 3;
		public static int ColorItem_attr_7f040304 = 4;
		/**
		 * Thirteen ids, all of them also Attr values, and every one of them appears again in both
		 * SubtitlesStyle and SubtitlesView.
		 */
		public static int[] SubtitlesRendererView = {2130968616, 2130968617, 2130968674, 2130968726, 2130969696,
				2130969697, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130970068, 2130970091};
		/**
		 * Indices follow array order from 0. Inserting an id shifts every later entry, so each
		 * index field after the insertion point must be raised by one to keep naming the same id.
		 */
		public static int SubtitlesRendererView_attr_7f040028 = 0;
		public static int SubtitlesRendererView_alpha = 1;
		public static int SubtitlesRendererView_colorEdgeDropShadow = 2;
		public static int SubtitlesRendererView_colorEdgeRaised = 3;
		public static int SubtitlesRendererView_attr_7f040460 = 4;
		public static int SubtitlesRendererView_foregroundColor = 5;
		public static int SubtitlesRendererView_isSimple = 6;
		public static int SubtitlesRendererView_italic = 7;
		public static int SubtitlesRendererView_attr_7f0404b8 = 8;
		public static int SubtitlesRendererView_underline = 9;
		public static int SubtitlesRendererView_attr_7f0404ba = 10;
		public static int SubtitlesRendererView_typeface = 11;
		/**
		 * Last index is the array length minus one: 13 entries, so 12.
		 */
		public static int SubtitlesRendererView_backgroundColor = 12;
		/**
		 * Entries 0 to 5 match fontFamily and the five Attr values that follow it, while entry 6,
		 * 2130969178, has no Attr field of its own.
		 */
		public static int[] TextAppearance = {2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
				2130969178};
		public static int TextAppearance_fontFamily = 0;
		public static int TextAppearance_attr_7f040255 = 1;
		public static int TextAppearance_attr_7f040256 = 2;
		public static int TextAppearance_attr_7f040257 = 3;
		public static int TextAppearance_attr_7f040258 = 4;
		public static int TextAppearance_attr_7f040259 = 5;
		public static int TextAppearance_attr_7f04025a = 6;
		/**
		 * Ten ids: five small android_ ones at indices 0 to 4, then five Attr values at 5 to 9,
		 * ending with 2130970090.
		 */
		public static int[] TextEffectsView = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969170,
				2130969179, 2130969181, 2130969182, 2130970090};
		public static int TextEffectsView_android_01010532 = 0;
		public static int TextEffectsView_android_01010533 = 1;
		public static int TextEffectsView_android_0101053f = 2;
		public static int TextEffectsView_android_0101056f = 3;
		public static int TextEffectsView_android_01010570 = 4;
		public static int TextEffectsView_attr_7f040252 = 5;
		public static int TextEffectsView_attr_7f04025b = 6;
		public static int TextEffectsView_attr_7f04025d = 7;
		public static int TextEffectsView_attr_7f04025e = 8;
		public static int TextEffectsView_attr_7f0405ea = 9;
		/**
		 * Twelve ids, all in the android_ group; none is an Attr value, so the index fields 0 to
		 * 11 below are the only names they get here.
		 */
		public static int[] Gradient = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
				16843275, 16844048, 16844049, 16844050, 16844051};
		public static int Gradient_android_0101019d = 0;
		public static int Gradient_android_0101019e = 1;
		public static int Gradient_android_010101a1 = 2;
		public static int Gradient_android_010101a2 = 3;
		public static int Gradient_android_010101a3 = 4;
		public static int Gradient_android_010101a4 = 5;
		public static int Gradient_android_01010201 = 6;
		public static int Gradient_android_0101020b = 7;
		public static int Gradient_android_01010510 = 8;
		public static int Gradient_android_01010511 = 9;
		public static int Gradient_android_01010512 = 10;
		public static int Gradient_android_01010513 = 11;
		/**
		 * Shares its first id, 16843173, with ColorItem; both give it index 0 because it is the
		 * smallest id in each array.
		 */
		public static int[] GradientItem = {16843173, 16844052};
		public static int GradientItem_android_010101a5 = 0;
		public static int GradientItem_android_01010514 = 1;
		/**
		 * Twenty ids: the thirteen of SubtitlesRendererView plus seven more, which moves shared
		 * attributes to new positions, for example italic from 7 there to 11 here.
		 */
		public static int[] SubtitlesStyle = {2130968616, 2130968617, 2130968674, 2130968726, 2130968962, 2130969125,
				2130969696, 2130969697, 2130969747, 2130969757, 2130969782, 2130969783, 2130969784, 2130969785,
				2130969786, 2130969828, 2130969829, 2130970035, 2130970068, 2130970091};
		public static int SubtitlesStyle_attr_7f040028 = 0;
		public static int SubtitlesStyle_alpha = 1;
		public static int SubtitlesStyle_colorEdgeDropShadow = 2;
		public static int SubtitlesStyle_colorEdgeRaised = 3;
		public static int SubtitlesStyle_attr_7f040182 = 4;
		public static int SubtitlesStyle_font = 5;
		public static int SubtitlesStyle_attr_7f040460 = 6;
		public static int SubtitlesStyle_foregroundColor = 7;
		public static int SubtitlesStyle_attr_7f040493 = 8;
		public static int SubtitlesStyle_attr_7f04049d = 9;
		public static int SubtitlesStyle_isSimple = 10;
		public static int SubtitlesStyle_italic = 11;
		public static int SubtitlesStyle_attr_7f0404b8 = 12;
		public static int SubtitlesStyle_underline = 13;
		public static int SubtitlesStyle_attr_7f0404ba = 14;
		/**
		 * shadowColor, 2130969828, is index 15 here and index 23 in SubtitlesView.
		 */
		public static int SubtitlesStyle_shadowColor = 15;
		public static int SubtitlesStyle_attr_7f0404e5 = 16;
		public static int SubtitlesStyle_attr_7f0405b3 = 17;
		public static int SubtitlesStyle_typeface = 18;
		public static int SubtitlesStyle_backgroundColor = 19;
		/**
		 * Thirty-four ids, the largest array here. It contains every id of SubtitlesStyle and of
		 * ScaleTextToFit, so shared attributes sit at still higher indices, such as
		 * backgroundColor at 30 rather than 19.
		 */
		public static int[] SubtitlesView = {2130968616, 2130968617, 2130968655, 2130968674, 2130968726, 2130968962,
				2130969013, 2130969125, 2130969257, 2130969258, 2130969344, 2130969696, 2130969697, 2130969698,
				2130969747, 2130969750, 2130969757, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786,
				2130969827, 2130969828, 2130969829, 2130969832, 2130969902, 2130969903, 2130970035, 2130970068,
				2130970091, 2130970097, 2130970098, 2130970099};
		public static int SubtitlesView_attr_7f040028 = 0;
		public static int SubtitlesView_alpha = 1;
		public static int SubtitlesView_attr_7f04004f = 2;
		public static int SubtitlesView_colorEdgeDropShadow = 3;
		public static int SubtitlesView_colorEdgeRaised = 4;
		public static int SubtitlesView_attr_7f040182 = 5;
		public static int SubtitlesView_attr_7f0401b5 = 6;
		public static int SubtitlesView_font = 7;
		public static int SubtitlesView_attr_7f0402a9 = 8;
		public static int SubtitlesView_outlineColor = 9;
		public static int SubtitlesView_attr_7f040300 = 10;
		public static int SubtitlesView_attr_7f040460 = 11;
		public static int SubtitlesView_foregroundColor = 12;
		public static int SubtitlesView_attr_7f040462 = 13;
		public static int SubtitlesView_attr_7f040493 = 14;
		/**
		 * Entry 15 is 2130969750, the same id that is entry 0 of ScaleTextToFit.
		 */
		public static int SubtitlesView_scaleTextToFit = 15;
		public static int SubtitlesView_attr_7f04049d = 16;
		public static int SubtitlesView_isSimple = 17;
		public static int SubtitlesView_italic = 18;
		public static int SubtitlesView_attr_7f0404b8 = 19;
		public static int SubtitlesView_underline = 20;
		public static int SubtitlesView_attr_7f0404ba = 21;
		public static int SubtitlesView_attr_7f0404e3 = 22;
		public static int SubtitlesView_shadowColor = 23;
		public static int SubtitlesView_attr_7f0404e5 = 24;
		public static int SubtitlesView_attr_7f0404e8 = 25;
		public static int SubtitlesView_attr_7f04052e = 26;
		public static int SubtitlesView_attr_7f04052f = 27;
		public static int SubtitlesView_attr_7f0405b3 = 28;
		public static int SubtitlesView_typeface = 29;
		public static int SubtitlesView_backgroundColor = 30;
		public static int SubtitlesView_attr_7f0405f1 = 31;
		public static int SubtitlesView_fontWeight = 32;
		/**
		 * The highest index, 33, points at the 34th and largest id, 2130970099.
		 */
		public static int SubtitlesView_attr_7f0405f3 = 33;
	}
}
