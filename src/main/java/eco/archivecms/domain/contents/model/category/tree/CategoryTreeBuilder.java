/*
 * Folds flat collection, series and file rows into a three-level tree of CollectionNode,
 * SeriesNode and FileNode, adding each row's count to its series and collection. Collections keep
 * first-seen order through a LinkedHashMap; series are found by a linear scan of their
 * collection's list.
 */
package eco.archivecms.domain.contents.model.category.tree;

import eco.archivecms.domain.contents.model.category.response.CategorySimpleResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoryTreeBuilder {

    public CategoryTreeBuilder() {
        throw new UnsupportedOperationException("Utility class cannot be instantiated");
    }

    public static List<CollectionNode> buildTree(List<CategorySimpleResponse> flatList) {
        Map<String, CollectionNode> collectionMap = new LinkedHashMap<>();

        // Collection and series names come from the first row seen for each code; later rows with
        // the same code do not change them.
        for (CategorySimpleResponse item : flatList) {
            // 컬렉션 처리
            CollectionNode collection = collectionMap.computeIfAbsent(
                    item.getCollectionCode(),
                    code -> new CollectionNode(item.getCollectionCode(), item.getCollectionName(), 0, new ArrayList<>())
            );

            // 시리즈 처리
            SeriesNode series = collection.getSeriesList().stream()
                    .filter(s -> s.getSeriesCode().equals(item.getSeriesCode()))
                    .findFirst()
                    .orElseGet(() -> {
                        SeriesNode newSeries = new SeriesNode(
                                item.getSeriesCode(),
                                item.getSeriesName(),
                                0,
                                new ArrayList<>()
                        );
                        // Appending here lets later rows with the same series code find this node.
                        collection.getSeriesList().add(newSeries);
                        return newSeries;
                    });

            // 파일 추가
            series.getFiles().add(new FileNode(item.getFileCode(), item.getFileName(), item.getContentsCount()));

            // 건수 누적
            series.setContentCount(series.getContentCount() + item.getContentsCount());
            // Example: rows (C1,S1,F1,3), (C1,S1,F2,2), (C1,S2,F3,4) give S1 = 5, S2 = 4 and C1 =
            // 9; a repeated row adds a second file node and counts twice.
            collection.setContentCount(collection.getContentCount() + item.getContentsCount());
        }

        return new ArrayList<>(collectionMap.values());
    }
}
