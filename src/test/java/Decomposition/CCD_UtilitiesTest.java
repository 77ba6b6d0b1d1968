/*
 * Drives the static table loader, saver and statistics of CCD_Utilities with text put on the
 * system clipboard or with the bundled resource. CCD is static state shared by every test, so each
 * test that reads it first loads or clears it.
 */
package Decomposition;

import CylaZo.CharMap;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 3 to 8 through CCD_Utilities as the window calls it, the system clipboard set through AWT.
 */
public class CCD_UtilitiesTest
 { private static final String ROW1 = "\t林\t8\t吅\t木\t4\tY\t木\t4\tY\tDD\t木",
                               ROW2 = "\t好\t6\t吅\t女\t3\tY\t子\t3\tY\tVND\t女";

   private static void setClipboard ( String text )
    { Toolkit.getDefaultToolkit ().getSystemClipboard ().setContents ( new StringSelection ( text ), null );
    }
   private static String read ( String fileName ) throws Exception
    { return new String ( Files.readAllBytes ( Paths.get ( fileName ) ), StandardCharsets.UTF_8 );
    }
   @Test
   public void loadsTheBundledTable ()
    { CCD_Utilities.loadCCDFromResource ( this );
      assertEquals ( 20, CCD_Utilities.CCD.size () );
      // Rows are split on tabs and the leading tab leaves field 0 empty, so the character sits at
      // index 1.
      assertEquals ( "林", CCD_Utilities.CCD.get ( 0 )[ 1] );
    }
   @Test
   public void loadsTheClipboard ()
    { setClipboard ( "header\tline\n" + ROW1 + "\n" + ROW2 + "\n" );
      // The header line has only two fields and is skipped, leaving the two rows.
      CCD_Utilities.loadCCDFromClipboard ();
      assertEquals ( 2, CCD_Utilities.CCD.size () );
      assertEquals ( "好", CCD_Utilities.CCD.get ( 1 )[ 1] );
    }
   @Test
   public void loadRuleSkipsShortLinesAndFailsOnBadOnes ()
    { setClipboard ( "\n=Table=\na\tb\tc\td\n" + ROW1 + "\n\t字\t6\t吕\t宀\t3\tY\t子\t3\t\t\t" );
      // The empty line, the marker and the four-field line are skipped; the last row keeps its
      // three trailing empty fields, giving 12 entries.
      CCD_Utilities.loadCCDFromClipboard ();
      assertEquals ( 2, CCD_Utilities.CCD.size () );
      assertEquals ( 12, CCD_Utilities.CCD.get ( 1 ).length );
      setClipboard ( ROW1 + "\na\tb\tc\td\te\tf\tg\n" + ROW2 );
      // A seven-field line is neither skipped nor accepted, so the whole load fails and CCD
      // becomes null; a 13-field row does the same.
      CCD_Utilities.loadCCDFromClipboard ();
      assertNull ( CCD_Utilities.CCD );
      setClipboard ( ROW1 + "\t13th" );
      CCD_Utilities.loadCCDFromClipboard ();
      assertNull ( CCD_Utilities.CCD );
    }
   @Test
   public void savesTheTableFromTheMarker () throws Exception
    { setClipboard ( "some words =Table=\n<pre>\n" + ROW1 + "\n</pre>\n" );
      // Text before =Table= is dropped and the pre tags are removed while their line breaks stay;
      // without the marker the clipboard is written unchanged.
      CCD_Utilities.saveCCDtoFile ();
      assertEquals ( "=Table=\n\n" + ROW1 + "\n\n", read ( CCD_Utilities.cdFileName ) );
      setClipboard ( ROW2 );
      CCD_Utilities.saveCCDtoFile ();
      assertEquals ( ROW2, read ( CCD_Utilities.cdFileName ) );
    }
   @Test
   public void showsTableStatistics () throws Exception
    { CCD_Utilities.loadCCDFromResource ( this );
      String statistics = CCD_Utilities.getCCDStatistics ();
      assertTrue ( statistics.contains ( "Table Contains 20 decompositions" ) );
      assertTrue ( statistics.contains ( "<b>Composition Kind Count</b>: 吅: 10, 吕: 7, 回: 3" ) );
      // Of the 20 rows, 18 give Y and 2 give ?, hence 90.00% and 10.00%.
      assertTrue ( statistics.contains ( "<b>Verification Part2%</b>: Y: 90.00%, ?: 10.00%" ) );
      assertTrue ( statistics.contains ( "(sorted descending by count)</b>: 木: 6, 日: 4, " ) );
      // The statistics call also writes a CSV named after cdFileName, expected to hold 21 lines
      // such as 木,6.
      List<String> csv = Files.readAllLines ( Paths.get ( CCD_Utilities.cdFileName + ".csv" ) );
      assertEquals ( 21, csv.size () );
      assertTrue ( csv.contains ( "木,6" ) );
    }
   @Test
   public void showsClipboardStatistics ()
    { CCD_Utilities.loadCCDFromResource ( this );
      setClipboard ( "林 and 好" );
      String statistics = CCD_Utilities.getClipStatistics ();
      // Counts are expected to tally the parts of each table character in the text: 林 gives 木
      // twice, 好 gives 女 and 子 once.
      assertTrue ( statistics.startsWith ( "木: 2, " ) );
      assertTrue ( statistics.contains ( "女: 1" ) && statistics.contains ( "子: 1" ) );
    }
   @Test
   public void statisticsNeedALoadedTable () throws Exception
    { CCD_Utilities.CCD = null;
      // With no table both statistics return an empty string instead of failing.
      assertEquals ( "", CCD_Utilities.getCCDStatistics () );
      assertEquals ( "", CCD_Utilities.getClipStatistics () );
    }
   @Test
   public void savesTheClipboard () throws Exception
    { setClipboard ( "中文 text" );
      CharMap.saveClipboardToFile ();
      // CharMap is expected to write the clipboard text as UTF-8 to clip.ut8 in the working
      // directory.
      assertEquals ( "中文 text", read ( "clip.ut8" ) );
    }
 }
