package com.gallador.db.util;

import com.gallador.db.contract.*;

/**
 * The one list of the app's table contracts, which DatabaseHelper creates and upgrades.
 */
public class RegisterTable {

	private static RegisterTable instance;

	private final Contracts contracts = new Contracts();

	private RegisterTable() {
		contracts.add(new ActivityContract());
		contracts.add(new ActivityMarkerContract());
		contracts.add(new BookmarkContract());
		contracts.add(new BroadcastMessageContract());
		contracts.add(new CategoryContract());
		contracts.add(new CommentActivityContract());
		contracts.add(new CommentStatusContract());
		contracts.add(new DataLaporTpsContract());
		contracts.add(new DistrictsContract());
		contracts.add(new DivisionContract());
		contracts.add(new EvidenceContract());
		contracts.add(new GcmUserContract());
		contracts.add(new HasilTpsContract());
		contracts.add(new KasusContract());
		contracts.add(new KecamatanTpsContract());
		contracts.add(new KelurahanTpsContract());
		contracts.add(new KotaTpsContract());
		contracts.add(new LocationRecorderContract());
		contracts.add(new NotificationContract());
		contracts.add(new PartaiContract());
		contracts.add(new PaslonContract());
		contracts.add(new PhotoContract());
		contracts.add(new PhotoRealCountContract());
		contracts.add(new SessionContract());
		contracts.add(new StatusContract());
		contracts.add(new VerifikasiContract());
	}

	public static synchronized RegisterTable getInstance() {
		if (instance == null) {
			instance = new RegisterTable();
		}
		return instance;
	}

	public Contracts getContracts() {
		return contracts;
	}
}
