/*
 * Acts as the MIDlet entry point. The platform's start, pause and destroy callbacks drive a
 * one-time start-up that builds the BrowserEngine and the PageView, and later calls restore
 * whichever screen fits the paused or background state. The instance and the engine sit in public
 * static fields, reachable without a reference to the object. display, pageView and the flags
 * paused, inBackground and firstStart are state shared across the callbacks. Start-up initialises
 * configuration, resources and state through Utils, then applies a context built from the engine,
 * before reading the launch setting. The class also holds static tables of Indonesian
 * user-interface text.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class WebClient extends MIDlet implements HandlerUIIFace {
    /**
     * Fetched in initApp on first start and then used for every screen change.
     */
    public Display display = null;
    /**
     * Set by pauseApp and cleared once initApp restores a screen; it selects the resume branch of
     * initApp.
     */
    private boolean paused = false;
    /**
     * Cleared at the start of the first initApp call, before any set-up runs, so start-up never
     * runs twice even when it fails.
     */
    private boolean firstStart = true;
    /**
     * Public and not set anywhere in this class. When true, a resume picks the screen from
     * pageView state and the current displayable, instead of returning to pageView.
     */
    public boolean inBackground = false;
    /**
     * Copied from the full-screen setting at start-up, together with pageView.fullscreen.
     */
    public boolean fullscreenMode = false;
    /**
     * One engine for the class. initApp creates it and destroyApp shuts it down. It is also put on
     * the display when start-up fails or when a resume finds nothing better to show.
     */
    public static BrowserEngine engine = null;
    /**
     * Built on first start only when the launch setting lets start-up continue. Otherwise it stays
     * null, which the resume code checks.
     */
    public PageView pageView = null;
    /**
     * Assigned in the constructor, so it refers to the most recently constructed MIDlet.
     */
    public static WebClient instance = null;
    /**
     * Mostly menu labels, with some texts repeated at different positions. Each entry is addressed
     * by its index, so inserting or reordering shifts every later entry.
     */
    public static final String[] mainMenuItems = {"Buka", "Navigasi", "Alat", "Ponsel", "Preferensi", "Keluar", "Halaman Muka", "URL", "Pencarian Cepat", "Penanda", "Cari", "Zona Saya", "Bantuan", "Muat Ulang", "Rusak", "Maju", "Simpan sebagai", "Sistem", "Tampilan", "Jaringan", "Peramban", "Maju", "Mundur", "Tab", "Tukar Kanan", "Tukar Kiri", "Tab baru", "Tutup Tab ini", "Buka di Latar", "Memori tidak cukup", "Mohon tidak memindah atau menghapus berkas uct berskin'*'", "Penanda baru", "Muat Ulang", "Kirim SMS", "Seting Pribadi", "Salin", "Teks terpilih", "URL terpilih", "Layar sekarang", "Kelola Berkas", "Berkas", "Kelola Unduhan", "Simpan sebagai", "Cara Pintas", "Setelan Awal", "Bersihkan Catatan", "Cari di halaman", "Lihat", "Layar Penuh", "Simpan di Netdisk", "Panggil", "Tukar Tema", "Tak diketahui", "Putar Layar", "Periksa Jaringan", "Jalankan di Latar", "Tutup yang lain", "Simpan Gambar", "Tutup Tab", "Riwayat", "Menu Pintas", "Ukuran Font", "Besar", "Sedang", "Kecil", "Tentang UC", "Muat Berkala", "Berbagi", "Mode Operasi", "Mode Umum", "Mode Kursor", "Panduan", "Berbagi MicroBlog", "Berbagi SMS", "Laporkan Situs", "Lepaskan", "Kunci", "Tambah", "Edit", "Hapus", "Salin Bebas", "Saran"};
    /**
     * Soft-key captions; the empty string keeps its slot so the later captions stay at their
     * positions.
     */
    public static final String[] softKeyLabels = {"Menu", "Batal", "Simpan", "Maju", "Mundur", "OK", "", "Kembali", "Tukar", "Pilih", "Cari", "Mikro", "Ambil Gambar", "Atur Ulang", "Mulai", "Gunakan", "Tutup", "Selanjutnya"};
    /**
     * Button captions for clipboard and text-input actions.
     */
    public static final String[] clipboardButtons = {"OK", "Batal", "Bersihkan", "Tempel", "Riwayat Input"};
    /**
     * Progress texts, several ending in a space; the run of empty strings holds positions open
     * before the last entry.
     */
    public static final String[] loadingMessages = {"Menyambung ", "Menerima Data ", "Menerima Gambar ", "Membuka Halaman ", "Memuat Ulang", "", "", "", "", "", "", "", "", "", "Membuka..."};
    /**
     * Site warnings: the first entry is a subject phrase, the next three are sentence endings, and
     * the last slot is empty.
     */
    public static final String[] siteWarnings = {"Situs ini", "mungkin akan memungut biaya secara sembarangan!", "mungkin adalah situs palsu!！", "mungkin berisiko!", ""};
    /**
     * Error texts, including labels ending in ': ' and notes starting with ' *', followed by the
     * captions of the recovery choices.
     */
    public static final String[] errorMessages = {"Eror waktu Membuka", "Kode Eror: ", "Kode Respon: ", " *Mohon Periksa Konfigurasi Jaringan Anda", " *Situs sementara tak tersedia atau sedang sibuk", "Mohon mencoba langkah berikut: ", "Mundur", "Coba Lagi", "Periksa Jaringan", "Cari"};
    /**
     * Settings labels in which an option group lists a heading followed by its choices, for
     * example font size then small, medium and large.
     */
    public static final String[] settingsItems = {"Ukuran Font", "Kecil", "Sedang", "Besar", "Kualitas Gambar", "non-Gambar", "Mikro", "Rendah", "Normal", "Tinggi", "Jaringan", "Monternet", "Langsung ke Jaringan", "Cache Halaman", "Ukuran Halaman", "Ukuran Blok", "Peramban Bawaan", "Lanjut dari titik putus", "Pra-muat WAP", "Pra-muat WWW", "Buka", "", "Geser Halus", "Layar Penuh", "Sistem", "Berhasil menyimpan", "Permintaan kedua kali", "Simpan catatan login", "Login Otomatis", "Jenis Peramban", "Agen Pengguna(UA)", "Akses WAP via Server", "Peramban", "Optimalisasi Halaman", "Gulungan", "Non-aktif", "Non-aktif", "Jenis UA", "Sambungan Bayangan(Sony-Ericsson non layar sentuh sangat direkomendasikan untuk menyalakan)", "Lampu Latar", "Putaran Layar", "Putar Kiri", "Putar Kanan", "Bilah Geser", "Tak diatur", "Proxy", "Bawaan", "Pop-ups", "Non-aktif", "Aktif", "Pencocokan Input URL", "Mode Besar", "Pemberitahuan Suara", "", "Keamanan", "Keamanan URL", "Pemberitahuan Keamanan (Pra-unduh)", "Sistem pindai pra-unduh non-aktif!", "Catat Terbanyak", "Navigasi Pribadi", "Satu baris", "Dua baris", "Pra-muat WWW aktif!", "Pra-muat WWW non-aktif!", "Proxy address:Port", "Contoh: 10.0.0.186:8080", "Apabila Anda menggunakan proxy server, kesalahan proxy address akan mengakibatkan eror pada jaringan. Tidak dianjurkan bagi pemula.", "Gunakan proxy untuk mengunjungi domain berikut", "Gunakan \",\" untuk memisahkan domain yang berbeda", "Contoh: browser.example, forum.browser.example", "Apabila domain dibiarkan kosong, proxy server bawaan tidak berlaku"};
    /**
     * The largest table: prompts, confirmations, tips and labels for many features, with some
     * empty slots kept for position.
     */
    public static final String[] generalMessages = {"Serahkan", "Atur Ulang", "URL", "Cari", "Skala", "Pilih", "Jaringan Normal", "Gagal menyambung jaringan, mohon hubungi operator lokal untuk konfigurasi jaringan.", "Dianjurkan untuk keluar dari UC Browser dan inisialisasi ulang,", "Penanda", "Riwayat", "Selebihnya", "Tombol Cadangan", "Perhatian: Ruang memori tidak cukup, mohon bersihkan memori!", "Kelola Tema", "Gunakan", "Tema Lainnya>>", "Total tema sudah melebihi batas", "Pilih \"OK\" untuk memanggil peramban bawaan untuk mengunduh; Perhatikan bahwa perangkat Nokia s40 v3 harus keluar sebelum mengklik link unduhan.", "Tanpa Judul", "Kata Kunci", "Statistik Arus Data", "Tema tidak sesuai, mohon unduh yang lain", "Nomor telepon", "Isi SMS", "Kirim", "Beritahu teman", "Sedang digunakan", "Kirim SMS", "Tips", "Yakin untuk keluar dari UC Browser?", "Pixel", "Tips", "Gagal menyalin", "Papan Klip Kosong!", "Papan Klip", "OK", "Edit", "Hapus", "Hapus semua", "Mundur", "Daftar", "Info Halaman", "URL Halaman", "URL Link", "URL Gambar", "Memori tersisa", "Memori Total", "Pengerjaan berhasil!", "Yakin untuk melanjutkan?", "Pengerjaan Gagal!", "Menjelajah...", "Tidak ada catatan input!", "URL Halaman:", "URL Gambar:", "URL Link:", "Judul Halaman:", "Total Gambar:", "Total Objek:", "Total Memori:", "Memori tersisa:", "Unggah", "Unduh", "Cache Halaman", "Riwayat Input", "Riwayat Jelajah", "Statistik Arus Data", "COOKIES", "Berhasil membersihkan!", "Edit", "Eror", "Mesin Pencari", "Jumlah Tab Maksimum", "Klik \"OK\" untuk memanggil peramban bawaan dan segera menginstal (Nokia s40 v3 harus keluar terlebih dahulu sebelum mengklik link unduhan). Klik \"Batal\" untuk lanjut dari titik putus (tidak dapat segera menginstal)", "Hai! Saya sedang menggunakan UC Browser, mobile browser yang populer, cocok untuk mengakses Internet, mengunduh, melihat FaceBook dll. Sangat murah dan cepat! Saya sangat anjurkan untuk mencobanya! http://wap.browser.example", "Gambar asli", "Adaptif", "Nama Berkas", "Instal", "Buka", "Simpan", "Batal", ":Panggil peramban bawaan untuk mengunduh dan menginstal", ":Panggil peramban bawaan untuk mengunduh dan membuka berkas", ":Unduh berkas dan simpan ke dalam ponsel dengan UC Browser", "Tips", "Gagal menginstal", "Unduh Tema", "Pratayang: Memperlihatkan berkas secara langsung", ":Tidak direkomendasikan, hanya untuk pengguna tingkat lanjut", "(Direkomendasikan)", "(Tidak direkomendasikan)", "Masukkan jeda (detik)", "Jeda hanya diperbolehkan mulai dari 30-999", "Yakin untuk mengembalikan UC Browser ke pengaturan awal dan menbersihkan seluruh data pengguna?", "Tombol 1 untuk menampilkan gambar besar", "Berhasil menyalin", "Gagal menyalin, terlalu banyak konten", "Gagal menempel, terlalu banyak konten", "", "", "Masukkan", "Tipe berkas tidak didukung", "Tidak ada biaya ekstra selain biaya SMS.", "Ambil gambar dan unggah", "Inisialisasi Kamera...", "Ukuran Gambar:", "Ambil gambar dan unggah", "Gagal Menginisialisasi!", "Memproses gambar...", "Aktivasi kamera gagal, mohon coba kembali setelah menyalakan ulang UC.", "[Tips]", "1.UC Browser perlu dinyalakan ulang pada saat penggunaan kamera pertama kali jika Anda menggunakan ponsel SE.", "2.Mohon pilih \"ya\" sewaktu ditanya apakah kamera diperbolehkan.", "", "Memperbarui data, mohon tunggu", "Gagal memindai!", "Yakin untuk menghapus semua?", "Unggah Berkas", "Ambil gambar dan unggah", "OK", "Batal", "Lanjutkan", "Istirahat", "URL:", "Konten:", "Pilih teks dengan menyentuh layar Anda", "Pilih titik awal dengan menggerakkan kursor Anda", "Tombol 1 Menu Pintas untuk atur Navigasi Pribadi", "Long-Press Menu Pintas untuk atur Navigasi Pribadi", "Ukuran berkas melebihi batas unggahan", "Berkas tipe ini tak dapat diunggah, silakan memilih ulang", "lhkypgWQM", "Tukar ke non-gambar", "Tukar ke mode mikro", "Tukar ke mode rendah", "Tukar ke mode normal", "Tukar ke mode tinggi"};
    /**
     * Bookmark screen texts, including confirmations and a '/' separator entry.
     */
    public static final String[] bookmarkMenuItems = {"Penanda", "Menu", "Kembali", "Buka", "Baru", "Penanda baru", "Folder baru", "Pengelolaan", "Edit", "Naik", "Turun", "Pindah ke Folder", "Pengelolaan Sinkronisasi", "Hapus", "Hapus semua", "Ekspor", "Impor", "Penanda baru", "Folder", "Judul", "URL", "Simpan", "Edit Penanda", "Edit Folder", "OK", "Yakin untuk menghapus penanda?", "Folder", "/", "Yakin untuk menghapus semua penanda?", "Input tidak lengkap, mohon selesaikan pengisian untuk lanjut!", "Sinkronisasi Penanda", "Buka di latar", "Terdapat Penanda yang sama, timpa?", "Taruh teratas", "Taruh terbawah", "Berbagi Penanda", "Jadikan Navigasi", "Folder telah dihapus"};
    /**
     * Result texts for editing shortcut-key bindings.
     */
    public static final String[] shortcutKeyMessages = {"Reset", "Kosong", "Tombol cara pintas ini tak dapat diganti!", "Berhasil mengatur tombol!"};
    /**
     * Version-check and update texts; one slot is empty.
     */
    public static final String[] updateMessages = {"Cek versi baru", "Periksa Perincian", "Server sedang sibuk, silakan coba beberapa saat lagi!", "Perbarui aplikasi(dengan peramban bawaan):", "", "Alamat unduh(URL)", "Memperbarui"};
    /**
     * Labels for OMA downloads, several of them descriptor field names kept in English.
     */
    public static final String[] omaMessages = {"Unduh dengan OMA", "Yakin untuk mengunduh menggunakan oma?", "Tipe", "Nama", "Ukuran", "Vendor", "ObjectURI", "InstallNotifyURI", "NextURI", "InstallParam", "Deskripsi OMA eror, Objek URI tidak ada"};
    /**
     * File manager and save-file texts, including notes on file-name validation.
     */
    public static final String[] fileManagerMessages = {"Sistem Berkas", "Kembali", "Menu", "Buka", "Hapus", "Salin", "Tempel", "Edit Nama", "Pengerjaan", "Detail", "Jalur", "Ukuran", "Waktu Edit", "Dapat dibaca", "Dapat ditulis", "Sembunyikan", "Nama", "Berhasil menyalin, pilih folder untuk tempel.", "Mohon menyalin terlebih dahulu!", "OK", "Keluar", "Pilih Berkas", "Pengerjaan gagal!", "Unduh", "Nama Berkas", "Nama Berkas", "Jalur Simpan", "Pilih", "Simpan", "*Mohon periksa panjang nama berkas", "*Mohon periksa keabsahan nama berkas", "Berkas sudah ada, mohon mengganti nama berkas!", "Gagal membuat berkas", "Dianjurkan mengedit ijin pengelolaan berkas.", "Mohon mencoba folder lain", "*UC Browser akan mengganti nama berkas sesuai dengan pembatasan perangkat；", "Silakan menuju ke jalur unduh di kartu memori atau galeri dan mengubah'_'menjadi '.' untuk instal.", "Tugas ditambahkan", "Berhasil mengunduh", "Pelanjutkan dari titik putus tidak didukung oleh berkas ini. Apabila berhenti berkas akan diunduh ulang, yakin untuk melanjutkan?", "Tugas sedang dalam pengerjaan, yakin untuk keluar?", "Gambar", "Musik", "Ringtone", "Foto", "Video", "Pembatalan telah dipilih", "Simpan Halaman", "Halaman tersimpan", "*Tips*", "*Mohon periksa panjang nama berkas", "*Mohon hapus karakter Cina", "*Mohon hapus karakter yang tidak sesuai", "*Mohon periksa jalur simpan bukan pada folder pusat", "Berhasil menyimpan! Silakan buka di\"Menu/Buka/Halaman yang tersimpan\"", "Maaf, versi ini tidak sesuai dengan sistem data pada versi lama"};
    /**
     * Download manager statuses, actions and notifications; one slot is empty.
     */
    public static final String[] downloadMessages = {"Tukar", "Keluar", "Unduhan", "Istirahat", "Lanjutkan", "Ulangi", "Hapus", "Menunggu", "Istirahat", "Selesai", "Eror", "Hapus berkas asli", "Terunduh", "Mengunduh", "", "Perincian", "Jalur Simpan", "Ukuran Berkas", "Terunduh", "Kecepatan", "Kelola Berkas", "Mendukung pelanjutan dari titik putus", "Hapus semua", "Gagal membuat berkas", "Mengunggah", "Memori tidak cukup", "Tersisa", "Tugas baru", "Mengunduh", "Terunduh", "Mulai semua", "Istirahatkan semua", "UC Browser", "Peramban Bawaan", "Pengunduhan tema selesai, instal sekarang?", "Instal tema", "Pengunduhan tema selesai, mohon instal dari Pengelola Unduhan", "Selesai mengunduh, buka sekarang?", "Buka berkas", "Pemberitahuan selesai mengunduh", "Pemberitahuan penginstalan", "Pemberitahuan non-aktif", "Pemberitahuan aktifkan", "Komentar"};
    /**
     * The first entry is a heading and the rest are theme names.
     */
    public static final String[] themeNames = {"Tema", "Klasik", "Malam"};
    /**
     * Start-up and network-check texts; many begin with a space, and some entries are tel: dial
     * strings.
     */
    public static final String[] networkMessages = {"Inisialisasi", " UC Browser ", " Konfigurasi", " Data Dinamik", " Memeriksa versi baru", " Memperbarui data", " Masuk UC Browser", " Pengerjaan batal", " Menguji jaringan", " Selamat datang di UC Browser ", " Mengaktifkan ", " Uji jaringan selesai", "Memeriksa font untuk meningkatkan kualitas tampilan, mohon tunggu", "", "", "", "Sambungan gagal", "Silakan menghubungi operator lokal untuk layanan GPRS", "CMCC: ", "Unicom: ", "China Telecom：", "tel:10086", "tel:10010", "tel:10000", "Klik untuk dial", "Klik untuk masuk halaman muka"};
    public static final String[] editMenuLabels = {"OK", "Buka di Tab baru", "Karakter/Tempel(*)", "Bersihkan", "Kembali", "Hapus"};
    /**
     * Each label starts with the quoted key it is bound to, e.g. '0' for the home page.
     */
    public static final String[] shortcutKeyBindings = {"\'0\'Halaman Muka", "\'9\'Maju", "\'7\'Mundur", "\'*\'Muat Ulang", "\'1\'Tab baru", "\'3\'Tukar Tab", "\'#+2\'Penanda", "\'1\'Tab baru", "\'1\'Penanda baru"};
    /**
     * Names of the functions a key can be assigned to; the last entry is a hint, not a function.
     */
    public static final String[] keyFunctionNames = {"Halaman Muka", "Menu Pintas", "Naik", "Tukar multi-tab", "Naik Hal./Kiri", "OK/Lihat info", "Turun Hal./Kanan", "Mundur", "Turun", "Maju", "Muat Ulang", "URL", "Tab-Buka di Latar", "Penanda", "Tab-Sebelumnya", "Penanda baru", "Pencarian cepat", "Tab-Tutup Tab ini", "Kelola Berkas", "Salin Bebas", "Teratas/bawah", "Non-gambar", "Layar Penuh", "Sistem", "Menu pop-up", "Info Halaman", "Bersihkan catatan", "Kelola Unduhan", "Tukar Tema", "Putar Layar", "Simpan Gambar", "Buka link pra-muat", "(tekan 5)"};
    public static final String[] addBookmarkLabels = {"Judul: ", "URL: ", "Pilih dari Penanda", "Pilih dari Riwayat", "Anda mengulang penambahan, operasi gagal", "Judul atau URL tidak boleh kosong", "Gagal"};
    /**
     * Each case variant is a separate entry, e.g. Next, NEXT and next, and both English and
     * Indonesian captions appear.
     */
    public static final String[] nextPageKeywords = {"Selanjutnya", "Lainnya...", "Lainnya >", "Next", "NEXT", "next", "More", "MORE", "more", "Next>", "NEXT>", "next>", "Next>>", "NEXT>>", "next>>", "Next part", "Next Part", "NEXT PART", "next part", "See more", "See More", "SEE MORE", "see more", "Next page", "Next Page", "NEXT PAGE", "next page", "Next topic", "Next Topic", "NEXT TOPIC", "next topic", "Last", "LAST", "last", "Last topic", "Last Topic", "LAST TOPIC", "last topic"};
    /**
     * Pairs index by index with officialSiteUrls; each holds two entries.
     */
    public static final String[] officialSiteNames = {"Web Resmi", "Forum Resmi"};
    public static final String[] officialSiteUrls = {"wap.browser.example", "http://forum.browser.example"};
    /**
     * Not final, unlike the tables, so it can be reassigned at run time; %s marks where the query
     * text goes.
     */
    public static String searchUrlTemplate = "http://mw.browser.example/s?e=g_id&q=%s";
    /**
     * Set by the first startApp call and never cleared, so every later startApp goes to initApp.
     */
    private static AppLauncher launcher;

    public WebClient() {
        // The platform constructs the MIDlet before calling startApp, so instance is already set
        // when start-up begins.
        instance = this;
    }

    /**
     * Has three branches: the first call does start-up, a call after pauseApp restores a screen,
     * and any other call shows the engine.
     */
    public final void initApp() {
        if (this.firstStart) {
            this.firstStart = false;
            boolean skipLoadingScreen = false;
            String currentVersion = SystemUtil.getVersion();
            // skipLoadingScreen becomes true when the current version is empty or differs from
            // BrowserEngine.savedVersion. It is one of the inputs ORed into the argument to
            // engine.launch.
            if (Utils.isEmpty(currentVersion) || !currentVersion.equals(BrowserEngine.savedVersion)) {
                skipLoadingScreen = true;
            }
            try {
                // Display.getDisplay is called only while display is still null, so an already
                // assigned display is kept.
                if (this.display == null) {
                    this.display = Display.getDisplay(this);
                }
                // The engine is built before the Utils set-up because createContext below takes it
                // as its argument.
                engine = new BrowserEngine(this);
                Utils.initConfig();
                Utils.initResources();
                Utils.initState();
                Utils.setActive(false);
                Utils.applyContext(Utils.createContext(engine));
                // A negative stored value, with 5 as the default when unset, asks the platform to
                // destroy the MIDlet, and set-up stops there.
                if (engine.readSetting(PrefKeys.launchKey, 5) < 0) {
                    // Returning here skips the PageView, the launch and SystemUtil.afterStartup,
                    // though the finally block below still runs.
                    this.notifyDestroyed();
                    return;
                }
                this.pageView = new PageView(this);
                boolean fullscreenOnStart = Utils.isEnabled(BrowserEngine.fullscreenSetting);
                this.pageView.fullscreen = fullscreenOnStart;
                this.fullscreenMode = fullscreenOnStart;
                this.display.setCurrent(this.pageView);
                this.pageView.setMode(1);
                engine.prepare();
                // launch receives true when full screen is on, when the version check set
                // skipLoadingScreen, or when the current theme differs from
                // ThemeConfig.defaultTheme. For example, the default theme with an unchanged
                // version and no full screen gives false.
                engine.launch(fullscreenOnStart || skipLoadingScreen || !ThemeConfig.defaultTheme.equals(BrowserEngine.currentTheme));
            } catch (Throwable th) {
                // Any Throwable, Errors included, ends start-up with the engine as the current
                // screen.
                this.display.setCurrent(engine);
            } finally {
                // Guarded because a failure before the engine is constructed leaves it null.
                if (engine != null) {
                    engine.finishStartup();
                }
            }
            // Runs after every first call that does not destroy the MIDlet, since the catch block
            // absorbs all setup failures.
            SystemUtil.afterStartup();
            return;
        }
        if (this.paused) {
            if (this.inBackground) {
                // Resuming from the background: pageView is shown only when its state is 1.
                // Otherwise a current screen that is not a PageView is set again, and the engine
                // is the last choice.
                if (this.pageView != null && this.pageView.state == 1) {
                    this.display.setCurrent(this.pageView);
                } else if (this.display.getCurrent() != null && !(this.display.getCurrent() instanceof PageView)) {
                    this.display.setCurrent(this.display.getCurrent());
                } else {
                    this.display.setCurrent(engine);
                }
            } else if (this.pageView != null) {
                this.display.setCurrent(this.pageView);
            }
            // Cleared only here, so a later startApp without a pause falls through to showing the
            // engine.
            this.paused = false;
            return;
        }
        // Reached on a later startApp when no pause was recorded.
        this.display.setCurrent(engine);
    }

    public void pauseApp() {
        // Only records the pause and releases nothing; initApp reads the flag on the next
        // startApp.
        this.paused = true;
    }

    public void destroyApp(boolean unconditional) {
        // The unconditional argument is not consulted; shutdown runs whenever an engine exists.
        if (engine != null) {
            engine.shutdown();
        }
    }

    /**
     * The platform calls startApp at launch and again after each pause. The first call creates
     * the launcher, which runs the setup; later calls run initApp to restore the screen.
     */
    public void startApp() {
        if (launcher == null) {
            launcher = new AppLauncher(this);
        } else {
            initApp();
        }
    }
}
