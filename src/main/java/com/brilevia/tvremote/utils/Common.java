/*
 * Static brand arrays, one per device type, passed as the "name" extra to the brand list screen.
 * That screen sorts the entries and shows underscores as spaces, so the order here does not set
 * the display order.
 */
package com.brilevia.tvremote.utils;

/**
 * Brand lists of each device type; a space is written as an underscore.
 */
public class Common {
    public static String[] tv = {"Samsung", "LG", "Sony", "Panasonic", "Philips", "Sharp", "TCL", "Hisense",
            "Toshiba", "Vizio", "Mi_TV", "Onida"};
    public static String[] box = {"Tata_Sky", "Dish_TV", "Airtel_Digital_TV", "Sun_Direct", "Videocon_D2H",
            "Apple_TV", "Roku", "Amazon_Fire_TV"};
    public static String[] av = {"Yamaha", "Denon", "Onkyo", "Pioneer", "Marantz", "Harman_Kardon", "Bose"};
    public static String[] ac = {"Daikin", "Voltas", "Carrier", "Hitachi", "Blue_Star", "Mitsubishi", "Whirlpool"};
    public static String[] dvd = {"Philips", "Sony", "Samsung", "LG", "Panasonic", "Pioneer", "Toshiba"};
    public static String[] pro = {"Epson", "BenQ", "Optoma", "ViewSonic", "Acer", "NEC"};
    public static String[] camera = {"Canon", "Nikon", "Sony", "Fujifilm", "Olympus", "Pentax"};
}
