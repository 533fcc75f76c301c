/*
 * Pins AppUtility's date helpers. These cover display formatting of yyyy-MM-dd dates with other
 * text passed through, year and day-month extraction, the first and last day of a year, and age
 * text in whole years.
 */
package com.garbenor.Tamilfilmylyrics.Utility;

import static org.junit.Assert.assertEquals;

import java.text.ParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilityTest {
    private final AppUtility utility = new AppUtility(RuntimeEnvironment.getApplication());

    @Test
    public void serverDatesAreShownAndSplitAndOthersKeptAsGiven() throws ParseException {
        assertEquals("12 Mar 1985", utility.formatDate("1985-03-12"));
        // Text that is not a date comes back from formatDate unchanged, whereas getYear throws
        // ParseException for input it cannot parse.
        assertEquals("N/A", utility.formatDate("N/A"));
        assertEquals("2019", utility.getYear("2019-06-14"));
        assertEquals("14 Jun", utility.getDayMonth("2019-06-14"));
    }

    @Test(expected = ParseException.class)
    public void aDateThatDoesNotParseCannotBeSplit() throws ParseException {
        utility.getYear("");
    }

    @Test
    public void aYearIsBoundedByItsFirstAndLastDay() {
        assertEquals("1985-01-01", utility.getYearFrom(1985));
        assertEquals("1985-12-31", utility.getYearTo(1985));
    }

    @Test
    public void agesAreWholeYearsUpToTheSecondDate() {
        assertEquals("65 years", utility.getAgeText("1930-05-10", "1995-08-20"));
        // The day before the 1995 birthday gives 64 and the birthday itself gives 65. A year only
        // counts once its month and day are reached.
        assertEquals("64 years", utility.getAgeText("1930-05-10", "1995-05-09"));
        assertEquals("65 years", utility.getAgeText("1930-05-10", "1995-05-10"));
        // An empty birth date yields empty text rather than an error.
        assertEquals("", utility.getAgeText("", "1995-05-10"));
    }
}
