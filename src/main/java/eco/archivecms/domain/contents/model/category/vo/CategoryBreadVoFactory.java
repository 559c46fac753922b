/*
 * Builds CateGoryBreadVo breadcrumbs in two ways: by searching a list of CategorySimpleResponse
 * rows by code, or by copying the first ItemParentResponse. On the search path,
 * determineCategoryType picks the level. A predicate made of an exact match plus optional parent
 * checks then goes to findAndBuild, which streams the list and maps the first hit through a
 * builder for that level. Each level builder fills fields only down to its own level.
 */
package eco.archivecms.domain.contents.model.category.vo;

import eco.archivecms.domain.contents.model.category.CateGoryType;
import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;
import eco.archivecms.domain.contents.model.item.response.ItemParentResponse;
import eco.archivecms.global.utils.object.EcoStringUtil;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

public class CategoryBreadVoFactory {

    /**
     * The deepest non-empty code sets the breadcrumb level. That level's code is matched, and so is
     * each parent code that is given, since series and file codes may repeat under other parents.
     * If nothing matches, an all-null breadcrumb comes back, never null.
     */
    public static CateGoryBreadVo create(List<CategorySimpleResponse> categories, String collectionCode, String seriesCode, String fileCode) {
        // Example: a file code "F1" yields FILE even when the series code is empty; the empty
        // series check is then skipped through isParent.
        final CateGoryType categoryType = determineCategoryType(collectionCode, seriesCode, fileCode);

        return switch (categoryType) {
            // Without parent codes, the first entry in list order with the file code wins.
            case FILE -> findAndBuild(categories,
                c -> Objects.equals(c.getFileCode(), fileCode)
                    && isParent(c.getSeriesCode(), seriesCode) && isParent(c.getCollectionCode(), collectionCode),
                CategoryBreadVoFactory::buildFileBreadVo);
            // At series level, the collection code is checked only if one is given, and file
            // fields stay null in the result.
            case SERIES -> findAndBuild(categories,
                c -> Objects.equals(c.getSeriesCode(), seriesCode) && isParent(c.getCollectionCode(), collectionCode),
                CategoryBreadVoFactory::buildSeriesBreadVo);
            // The collection level has no parent, so it matches on the collection code alone.
            case COLLECTION -> findAndBuild(categories,
                c -> Objects.equals(c.getCollectionCode(), collectionCode),
                CategoryBreadVoFactory::buildCollectionBreadVo);
        };
    }

    /**
     * Unlike the list-search overload, this returns null for a null or empty list, not an all-null
     * breadcrumb. It uses only the first element and ignores the rest.
     */
    public static CateGoryBreadVo create(List<ItemParentResponse> categories) {
        if (categories == null || categories.isEmpty()) {
            return null;
        }
        ItemParentResponse parent = categories.get(0);

        return CateGoryBreadVo.builder()
                .collectionCode(parent.getArchiveCollectionCode())
                .collectionName(parent.getArchiveCollectionName())
                .seriesCode(parent.getArchiveSeriesCode())
                .seriesName(parent.getArchiveSeriesName())
                .fileCode(parent.getArchiveFileCode())
                .fileName(parent.getArchiveFileName())
                .build();
    }

    private static CateGoryType determineCategoryType(String collectionCode, String seriesCode, String fileCode) {
        // The collection code is never tested, so COLLECTION is the fallback whenever the file and
        // series codes are both empty.
        if (!EcoStringUtil.isEmpty(fileCode)) return CateGoryType.FILE;
        if (!EcoStringUtil.isEmpty(seriesCode)) return CateGoryType.SERIES;
        return CateGoryType.COLLECTION;
    }

    private static boolean isParent(String code, String givenCode) {
        // An empty given code acts as a wildcard. For example, given "S1" with row code "S2"
        // fails, while an empty given code passes any row.
        return EcoStringUtil.isEmpty(givenCode) || Objects.equals(code, givenCode);
    }

    private static CateGoryBreadVo findAndBuild(
        List<CategorySimpleResponse> categories,
        Predicate<CategorySimpleResponse> filter,
        Function<CategorySimpleResponse, CateGoryBreadVo> builder
    ) {
        // Picks the first match in list order. Calling stream() on a null list throws a
        // NullPointerException, so callers must pass a list, even an empty one.
        return categories.stream()
            .filter(filter)
            .findFirst()
            .map(builder)
            .orElse(CateGoryBreadVo.builder().build());
    }

    private static CateGoryBreadVo buildFileBreadVo(CategorySimpleResponse category) {
        return CateGoryBreadVo.builder()
            .collectionCode(category.getCollectionCode())
            .collectionName(category.getCollectionName())
            .seriesCode(category.getSeriesCode())
            .seriesName(category.getSeriesName())
            .fileCode(category.getFileCode())
            .fileName(category.getFileName())
            .build();
    }

    private static CateGoryBreadVo buildSeriesBreadVo(CategorySimpleResponse category) {
        // Leaves the file code and name null even if the matched row has them, so the breadcrumb
        // ends at the series.
        return CateGoryBreadVo.builder()
            .collectionCode(category.getCollectionCode())
            .collectionName(category.getCollectionName())
            .seriesCode(category.getSeriesCode())
            .seriesName(category.getSeriesName())
            .build();
    }

    private static CateGoryBreadVo buildCollectionBreadVo(CategorySimpleResponse category) {
        return CateGoryBreadVo.builder()
            .collectionCode(category.getCollectionCode())
            .collectionName(category.getCollectionName())
            .build();
    }
}
