/*
 * Holds a locale and two letter tables that are paired only by index, so both arrays must keep the
 * same length and order. One letter may map to several, as "щ" at index 25 maps to "sht".
 */
package app.cities;

/**
 * Cyrillic to Latin letters. AppUtils.transliterate replaces each lowercase letter of
 * sourceSymbols with the spelling at the same index of targetSymbols, unless locale is "bg".
 */
public class Transliterator {
    public String locale;
    public String[] sourceSymbols = {"а", "б", "в", "г", "д", "е", "ж", "з", "и", "й", "к", "л", "м", "н", "о", "п",
            "р", "с", "т", "у", "ф", "х", "ц", "ч", "ш", "щ", "ъ", "ь", "ю", "я"};
    public String[] targetSymbols = {"a", "b", "v", "g", "d", "e", "zh", "z", "i", "y", "k", "l", "m", "n", "o", "p",
            "r", "s", "t", "u", "f", "h", "ts", "ch", "sh", "sht", "a", "y", "yu", "ya"};

    public Transliterator(String locale) {
        this.locale = locale;
    }
}
