import javax.microedition.rms.RecordStore;

/**
 * Keeps the top-score string (the marker layout that Entername builds and loadScores parses) as
 * the one record of a store of its own, so the table survives a restart. It is not "spaceman",
 * where any record is read as the saved level.
 */
public class SaveGame {

	static final String STORE = "topscore";

	/**
	 * The saved score string, or null when nothing was saved.
	 */
	public static String getGameData() {
		String data = null;
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, false);
			if (rs.getNumRecords() > 0) {
				data = new String(rs.getRecord(1));
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
		return data;
	}

	/**
	 * Writes the score string over the saved one.
	 */
	public static void saveGame(String data) {
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			byte b[] = data.getBytes();
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, b, 0, b.length);
			} else {
				rs.addRecord(b, 0, b.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
