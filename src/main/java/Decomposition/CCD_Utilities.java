/*
 * Holds the decomposition table as a static list of tab-separated rows and derives counts from it.
 * Either loader fills the shared CCD list from clipboard text or from a bundled resource. The
 * statistics methods then read that list and return an empty string while it is null, so a load
 * must come first. A loader that meets a malformed line leaves CCD null rather than keeping a
 * partial table. Saving the clipboard to a file works apart from the table and never touches CCD.
 */
package Decomposition;

import CylaZo.CharMap;

import PrineNo.File.FileHandler;
import PrineNo.File.FileManager;
import PrineNo.System.Environment;
import PrineNo.Types.HashCounter;

import java.io.IOException;
import java.util.ArrayList;

public class CCD_Utilities
 { private final String UniHanDLD = FileHandler.readFile ( "CDB/Unihan/Unihan_DictionaryLikeData.txt" );
   /**
    * Shared by every caller. Null means that nothing is loaded or that the last load failed, and
    * each load replaces it with a fresh list before parsing.
    */
   public static ArrayList<String[]> CCD = null;
   /**
    * Name of the file written by saveCCDtoFile; the statistics CSV uses this name plus ".csv".
    */
   public final static String cdFileName = "ChinDec.utf8";

   //Load CCD from Clipboard
   public static void loadCCDFromClipboard ()
   { CCD = new ArrayList<String[]> ();
     String save = Environment.getClipboard ();
     for ( String line : save.split ( "\n" ) )
      { String[] fields = line.split ( "\t", -1 );
        // Lines with at most four fields are skipped, such as a blank line, which splits into one
        // field. Exactly twelve fields make a row. Any other count, such as eight, aborts the
        // whole load.
        if ( fields.length > 12
         || ( fields.length > 4 && fields.length < 12 ) )
         { CCD = null;
           return;
         }
        if ( fields.length == 12 )
         { CCD.add ( fields );
         }
      }
   }//Load CCD from Resource
   public static void loadCCDFromResource ( Object parent )
   { CCD = new ArrayList<String[]> ();
     String save = FileManager.getFromResourcesToString ( parent, "/Resources/Decomposition/ChinDec.utf8" );
     for ( String line : save.split ( "\n" ) )
      { String[] fields = line.split ( "\t", -1 );
        if ( fields.length > 12
         || ( fields.length > 4 && fields.length < 12 ) )
         { CCD = null;
           return;
         }
        if ( fields.length == 12 )
         { CCD.add ( fields );
         }
      }
   }//Save clipboard into internal file ChinDec.utf8
   public static void saveCCDtoFile () throws IOException
   { CharMap cms = new CharMap ();
     cms.openOutput ( cdFileName, "UTF-8" );
     String save = Environment.getClipboard ();
     // When the marker is missing, the whole text is copied.
     int posBegin = save.indexOf ( "=Table=" );
     if ( posBegin<0 ) posBegin = 0;
     cms.output ( save.substring ( posBegin ) //Enhance this line getting precise values
                      .replaceAll ( "<pre>", "" )
                      .replaceAll ( "</pre>", "" ) );//Save file
     cms.close ();
   }//Get decomposition Statistics
   public static String getCCDStatistics () throws IOException
   { if ( CCD==null ) return "";
     int c_counter = 0;
     HashCounter<String> deco_type = new HashCounter<String> (),
                         ver_part1 = new HashCounter<String> (),
                         ver_part2 = new HashCounter<String> (),
                         deco_count = new HashCounter<String> ();
     String output = "";
     for ( String[] fields : CCD )
      { c_counter++;
        // cc is read but not used; the charAt call still needs field 1 to be non-empty.
        char cc = fields[ 1].charAt ( 0 );
        deco_type.add ( fields[ 3] );
        ver_part1.add ( fields[ 6] );
        ver_part2.add ( fields[ 9] );
        deco_count.add ( fields[ 4] );
        // Each row adds two compound entries, so the compound totals sum to twice the row count. A
        // compound listed in both columns of one row counts twice.
        deco_count.add ( fields[ 7] );
      }
     // The character range in this message is fixed text and is not read from the table.
     output += "Table Contains " + c_counter + " decompositions from " + "\u4e00 (4e00)" + " to " + "\u9fa5 (9fa5)";
     output += "\n<BR /><b>Composition Kind Count</b>: " + deco_type;
     output += "\n<BR /><b>Composition Kind Count%</b>: " + deco_type.toStringPercentage ();
     output += "\n<BR /><b>Verification Part1</b>: " + ver_part1;
     output += "\n<BR /><b>Verification Part1%</b>: " + ver_part1.toStringPercentage ();
     output += "\n<BR /><b>Verification Part2</b>: " + ver_part2;
     output += "\n<BR /><b>Verification Part2%</b>: " + ver_part2.toStringPercentage ();
     output += "\n<BR /><b>Compounds Count (sorted descending by count)</b>: " + deco_count;
     CharMap cm = new CharMap ();
     String csv = cdFileName + ".csv";
     cm.openOutput ( csv, "UTF-8" );
     // save csv compounds counts
     for ( String deco : deco_count.keySet () )
      { int count = deco_count.getItemCount ( deco );
        cm.output ( deco + "," + count + "\n" );
      }
     cm.close ();
     output += "\n<BR />Have been saved in the file <b>" + csv + "</b>.";
     return output;
   }//Show statistics from clipboard
   public static String getClipStatistics ()
   { if ( CCD==null ) return "";
     String clip = Environment.getClipboard ();
     HashCounter<String> deco_count = new HashCounter<String> ();
     // Every clipboard character scans the whole table. A character that occurs three times in the
     // clipboard adds its compounds three times.
     for ( char c : clip.toCharArray () )
      for ( String[] field : CCD )
       { if ( field[ 1].charAt ( 0 )==c )
          { deco_count.add ( field[ 4] );
            deco_count.add ( field[ 7] );
          }
       }
     return deco_count.toString ();
   }
 }
