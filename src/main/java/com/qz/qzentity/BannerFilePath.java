package com.qz.qzentity;

/**
 * A stored banner image file (greenDAO entity of BannerFilePathDao): row id and file path.
 */
public class BannerFilePath {
    private Long id;
    private String filePath;

    public BannerFilePath(Long id, String filePath) {
        this.id = id;
        this.filePath = filePath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
